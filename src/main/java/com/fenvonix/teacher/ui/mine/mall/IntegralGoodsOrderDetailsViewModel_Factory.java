/*
 * Dagger obtains this factory through create with a points-shop repository provider. Each get
 * fetches the repository from it and hands it to newInstance, which returns a new
 * IntegralGoodsOrderDetailsViewModel.
 */
package com.fenvonix.teacher.ui.mine.mall;

import com.drarero.network.repository.teacher.CxglPointsShopApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntegralGoodsOrderDetailsViewModel_Factory implements Factory<IntegralGoodsOrderDetailsViewModel> {
  /**
   * The constructor only saves this provider and never calls it, so the repository is resolved on
   * each get.
   */
  private final Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider;

  private IntegralGoodsOrderDetailsViewModel_Factory(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    this.cxglPointsShopApiRepositoryProvider = cxglPointsShopApiRepositoryProvider;
  }

  @Override
  public IntegralGoodsOrderDetailsViewModel get() {
    // A single provider read per call, and new runs every time, so no view model is reused here.
    return newInstance(cxglPointsShopApiRepositoryProvider.get());
  }

  public static IntegralGoodsOrderDetailsViewModel_Factory create(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    return new IntegralGoodsOrderDetailsViewModel_Factory(cxglPointsShopApiRepositoryProvider);
  }

  /**
   * Static path for callers that already have the repository in hand.
   */
  public static IntegralGoodsOrderDetailsViewModel newInstance(
      CxglPointsShopApiRepository cxglPointsShopApiRepository) {
    return new IntegralGoodsOrderDetailsViewModel(cxglPointsShopApiRepository);
  }
}
