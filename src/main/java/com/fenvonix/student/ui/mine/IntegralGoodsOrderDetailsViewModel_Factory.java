/*
 * Builds a new IntegralGoodsOrderDetailsViewModel for Dagger, taking its CxApiRepository from the
 * stored provider each time get is called.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralGoodsOrderDetailsViewModel_Factory implements Factory<IntegralGoodsOrderDetailsViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public IntegralGoodsOrderDetailsViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public IntegralGoodsOrderDetailsViewModel get() {
    // The repository is fetched when get runs, not when the factory is built, so the provider's
    // own scoping decides whether view models share one repository.
    return newInstance(cxRepositoryProvider.get());
  }

  public static IntegralGoodsOrderDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new IntegralGoodsOrderDetailsViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Can also be called directly, without going through the provider.
   */
  public static IntegralGoodsOrderDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new IntegralGoodsOrderDetailsViewModel(cxRepository);
  }
}
