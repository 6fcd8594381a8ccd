/*
 * Builds EBookListByClassifyViewModel instances for Dagger from a provider of CxApiRepository. The
 * get method takes a repository from the stored provider and passes it to newInstance, which
 * invokes the constructor. The static create method wraps a supplied provider in a new factory.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EBookListByClassifyViewModel_Factory implements Factory<EBookListByClassifyViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public EBookListByClassifyViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Every call draws from the provider again and constructs a new view model, because this factory
  // caches nothing, so callers that need one shared view model must hold on to it themselves.
  @Override
  public EBookListByClassifyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EBookListByClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EBookListByClassifyViewModel_Factory(repositoryProvider);
  }

  public static EBookListByClassifyViewModel newInstance(CxApiRepository repository) {
    return new EBookListByClassifyViewModel(repository);
  }
}
