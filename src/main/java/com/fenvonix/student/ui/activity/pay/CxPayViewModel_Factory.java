/*
 * Builds CxPayViewModel instances for Dagger. Each get() call takes a CxApiRepository from the
 * held provider and passes it to newInstance, so every call returns a new view model. create wraps
 * a provider, and newInstance builds a view model straight from a repository.
 */
package com.fenvonix.student.ui.activity.pay;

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
