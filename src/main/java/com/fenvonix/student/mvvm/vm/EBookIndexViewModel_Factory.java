/*
 * Builds EBookIndexViewModel instances for Dagger from a provider of CxApiRepository. The get
 * method takes a repository from the stored provider and hands it to newInstance, which runs the
 * constructor. The static create method wraps a supplied provider in a new factory.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EBookIndexViewModel_Factory implements Factory<EBookIndexViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public EBookIndexViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Each call asks the provider again and builds a new view model, because no instance is cached.
  @Override
  public EBookIndexViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EBookIndexViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new EBookIndexViewModel_Factory(repositoryProvider);
  }

  public static EBookIndexViewModel newInstance(CxApiRepository repository) {
    return new EBookIndexViewModel(repository);
  }
}
