/*
 * Builds NewBookRecommendViewModel for Dagger from one CxApiRepository provider. create() stores
 * the provider, and each get() asks it for a repository and passes that to newInstance(), which
 * calls the constructor.
 */
package com.fenvonix.student.mvvm.vm.book;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewBookRecommendViewModel_Factory implements Factory<NewBookRecommendViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public NewBookRecommendViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewBookRecommendViewModel get() {
    // Each call yields a fresh ViewModel. Repository sharing depends on the provider's binding,
    // not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static NewBookRecommendViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new NewBookRecommendViewModel_Factory(repositoryProvider);
  }

  public static NewBookRecommendViewModel newInstance(CxApiRepository repository) {
    return new NewBookRecommendViewModel(repository);
  }
}
