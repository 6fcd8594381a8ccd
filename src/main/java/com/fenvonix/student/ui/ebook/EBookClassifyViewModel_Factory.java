/*
 * Dagger factory for EBookClassifyViewModel: get asks the repository provider for a
 * CxApiRepository and passes it to the view model's constructor, so each call returns a new view
 * model.
 */
package com.fenvonix.student.ui.ebook;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EBookClassifyViewModel_Factory implements Factory<EBookClassifyViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public EBookClassifyViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EBookClassifyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EBookClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EBookClassifyViewModel_Factory(repositoryProvider);
  }

  // Static path that builds the view model from a repository already in hand, with no provider
  // involved.
  public static EBookClassifyViewModel newInstance(CxApiRepository repository) {
    return new EBookClassifyViewModel(repository);
  }
}
