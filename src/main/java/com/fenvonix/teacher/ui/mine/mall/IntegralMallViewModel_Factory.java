/*
 * Dagger calls create with a points-shop repository provider. Each get reads it once and passes
 * the repository to newInstance, which constructs a new IntegralMallViewModel.
 */
package com.fenvonix.teacher.ui.mine.mall;

import com.drarero.network.repository.teacher.CxglPointsShopApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntegralMallViewModel_Factory implements Factory<IntegralMallViewModel> {
  /**
   * Kept as a provider so the repository is looked up on each get rather than when the factory is
   * built.
   */
  private final Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider;

  private IntegralMallViewModel_Factory(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    this.cxglPointsShopApiRepositoryProvider = cxglPointsShopApiRepositoryProvider;
  }

  @Override
  public IntegralMallViewModel get() {
    // A new view model is built on every call, so sharing an instance is left to Hilt's ViewModel
    // machinery.
    return newInstance(cxglPointsShopApiRepositoryProvider.get());
  }

  public static IntegralMallViewModel_Factory create(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    return new IntegralMallViewModel_Factory(cxglPointsShopApiRepositoryProvider);
  }

  /**
   * Lets code that already holds the repository skip the provider.
   */
  public static IntegralMallViewModel newInstance(
      CxglPointsShopApiRepository cxglPointsShopApiRepository) {
    return new IntegralMallViewModel(cxglPointsShopApiRepository);
  }
}
