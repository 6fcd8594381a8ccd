/*
 * Dagger factory for EBookIndexViewModel: get takes a CxApiRepository from the provider and hands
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
public final class EBookIndexViewModel_Factory implements Factory<EBookIndexViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public EBookIndexViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EBookIndexViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EBookIndexViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EBookIndexViewModel_Factory(repositoryProvider);
  }

  // Builds the view model straight from a repository already in hand, bypassing the provider.
  public static EBookIndexViewModel newInstance(CxApiRepository repository) {
    return new EBookIndexViewModel(repository);
  }
}
