/*
 * Creates CxPayViewModel instances for Dagger. get() takes a CxApiRepository from the stored
 * provider on each call and passes it to newInstance, so each get builds a new view model. create
 * wraps a provider in a factory, and newInstance builds a view model directly from a repository.
 */
package com.fenvonix.student.ui.pay;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CxPayViewModel_Factory implements Factory<CxPayViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public CxPayViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CxPayViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CxPayViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new CxPayViewModel_Factory(repositoryProvider);
  }

  public static CxPayViewModel newInstance(CxApiRepository repository) {
    return new CxPayViewModel(repository);
  }
}
