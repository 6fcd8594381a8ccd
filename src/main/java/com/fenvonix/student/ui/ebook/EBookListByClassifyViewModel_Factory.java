/*
 * Dagger factory for EBookListByClassifyViewModel: each get call fetches a CxApiRepository from
 * the stored provider and passes it to the view model's constructor, so each call returns a new
 * view model.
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
public final class EBookListByClassifyViewModel_Factory implements Factory<EBookListByClassifyViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public EBookListByClassifyViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EBookListByClassifyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EBookListByClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EBookListByClassifyViewModel_Factory(repositoryProvider);
  }

  // Static path that builds the view model from a repository already in hand, with no provider
  // involved.
  public static EBookListByClassifyViewModel newInstance(CxApiRepository repository) {
    return new EBookListByClassifyViewModel(repository);
  }
}
