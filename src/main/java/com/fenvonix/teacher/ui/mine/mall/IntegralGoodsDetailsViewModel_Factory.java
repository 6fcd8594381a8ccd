/*
 * Dagger calls create with a points-shop repository provider. Each get reads that provider once
 * and passes the result to newInstance, which constructs a new IntegralGoodsDetailsViewModel.
 */
package com.fenvonix.teacher.ui.mine.mall;

import com.drarero.network.repository.teacher.CxglPointsShopApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntegralGoodsDetailsViewModel_Factory implements Factory<IntegralGoodsDetailsViewModel> {
  /**
   * The constructor only stores this provider, so the repository is fetched lazily on each get.
   */
  private final Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider;

  private IntegralGoodsDetailsViewModel_Factory(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    this.cxglPointsShopApiRepositoryProvider = cxglPointsShopApiRepositoryProvider;
  }

  @Override
  public IntegralGoodsDetailsViewModel get() {
    // One provider read and one constructor call per get, so repeated calls yield separate view
    // models.
    return newInstance(cxglPointsShopApiRepositoryProvider.get());
  }

  public static IntegralGoodsDetailsViewModel_Factory create(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    return new IntegralGoodsDetailsViewModel_Factory(cxglPointsShopApiRepositoryProvider);
  }

  /**
   * Lets callers that already hold the repository build the view model without a provider.
   */
  public static IntegralGoodsDetailsViewModel newInstance(
      CxglPointsShopApiRepository cxglPointsShopApiRepository) {
    return new IntegralGoodsDetailsViewModel(cxglPointsShopApiRepository);
  }
}
