/*
 * Builds EBookClassifyViewModel instances for Dagger from a provider of CxApiRepository. The get
 * method takes a repository from the stored provider and passes it to newInstance, which invokes
 * the constructor. The static create method wraps a supplied provider in a new factory.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EBookClassifyViewModel_Factory implements Factory<EBookClassifyViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public EBookClassifyViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Each call draws from the provider again and constructs a new view model, because this factory
  // keeps no instance.
  @Override
  public EBookClassifyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EBookClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EBookClassifyViewModel_Factory(repositoryProvider);
  }

  public static EBookClassifyViewModel newInstance(CxApiRepository repository) {
    return new EBookClassifyViewModel(repository);
  }
}
