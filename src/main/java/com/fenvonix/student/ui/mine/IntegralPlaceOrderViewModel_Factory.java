/*
 * Produces IntegralPlaceOrderViewModel objects for Dagger: create wraps a CxApiRepository
 * provider, and get resolves that provider to build the view model.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralPlaceOrderViewModel_Factory implements Factory<IntegralPlaceOrderViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  /**
   * Keeps the provider rather than a repository, so no repository is obtained until get runs.
   */
  public IntegralPlaceOrderViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public IntegralPlaceOrderViewModel get() {
    return newInstance(cxRepositoryProvider.get());
  }

  public static IntegralPlaceOrderViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new IntegralPlaceOrderViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Returns a new view model on every call.
   */
  public static IntegralPlaceOrderViewModel newInstance(CxApiRepository cxRepository) {
    return new IntegralPlaceOrderViewModel(cxRepository);
  }
}
