/*
 * Dagger factory for EBookMoreViewModel: get takes a CxApiRepository from the provider and hands
 * it to the constructor, so each call yields a new view model.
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
public final class EBookMoreViewModel_Factory implements Factory<EBookMoreViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public EBookMoreViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EBookMoreViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EBookMoreViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EBookMoreViewModel_Factory(repositoryProvider);
  }

  // Builds the view model straight from a repository already in hand, bypassing the provider.
  public static EBookMoreViewModel newInstance(CxApiRepository repository) {
    return new EBookMoreViewModel(repository);
  }
}
