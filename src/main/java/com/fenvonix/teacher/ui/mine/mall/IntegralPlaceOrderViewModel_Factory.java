/*
 * Builds IntegralPlaceOrderViewModel instances for Dagger: create wraps a repository provider, and
 * each get call takes a repository from that provider and passes it to newInstance, which runs the
 * view model constructor.
 */
package com.fenvonix.teacher.ui.mine.mall;

import com.drarero.network.repository.teacher.CxglPointsShopApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntegralPlaceOrderViewModel_Factory implements Factory<IntegralPlaceOrderViewModel> {
  private final Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider;

  private IntegralPlaceOrderViewModel_Factory(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    this.cxglPointsShopApiRepositoryProvider = cxglPointsShopApiRepositoryProvider;
  }

  @Override
  public IntegralPlaceOrderViewModel get() {
    // The provider is asked on every call, so whether view models share one repository depends on
    // the provider's scope, not on this factory.
    return newInstance(cxglPointsShopApiRepositoryProvider.get());
  }

  public static IntegralPlaceOrderViewModel_Factory create(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    return new IntegralPlaceOrderViewModel_Factory(cxglPointsShopApiRepositoryProvider);
  }

  public static IntegralPlaceOrderViewModel newInstance(
      CxglPointsShopApiRepository cxglPointsShopApiRepository) {
    return new IntegralPlaceOrderViewModel(cxglPointsShopApiRepository);
  }
}
