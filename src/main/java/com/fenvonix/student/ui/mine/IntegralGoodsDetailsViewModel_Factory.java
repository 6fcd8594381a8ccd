/*
 * Creates IntegralGoodsDetailsViewModel instances for Dagger, taking the CxApiRepository from a
 * provider each time get is called.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralGoodsDetailsViewModel_Factory implements Factory<IntegralGoodsDetailsViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public IntegralGoodsDetailsViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public IntegralGoodsDetailsViewModel get() {
    // Asks the provider again on every call, so each ViewModel gets whatever instance the provider
    // returns.
    return newInstance(cxRepositoryProvider.get());
  }

  public static IntegralGoodsDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new IntegralGoodsDetailsViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Builds the ViewModel directly from a given repository, without using the provider.
   */
  public static IntegralGoodsDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new IntegralGoodsDetailsViewModel(cxRepository);
  }
}
