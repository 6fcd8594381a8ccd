/*
 * Supplies IntegralPlaceOrderViewModel instances to Dagger. The get path draws a CxApiRepository
 * from the stored provider and passes it to newInstance. A caller that already holds a repository
 * can call the static newInstance directly.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralPlaceOrderViewModel_Factory implements Factory<IntegralPlaceOrderViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public IntegralPlaceOrderViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public IntegralPlaceOrderViewModel get() {
    // Builds a new view model on each call, fetching the repository from the provider again each
    // time.
    return newInstance(cxRepositoryProvider.get());
  }

  public static IntegralPlaceOrderViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new IntegralPlaceOrderViewModel_Factory(cxRepositoryProvider);
  }

  public static IntegralPlaceOrderViewModel newInstance(CxApiRepository cxRepository) {
    return new IntegralPlaceOrderViewModel(cxRepository);
  }
}
