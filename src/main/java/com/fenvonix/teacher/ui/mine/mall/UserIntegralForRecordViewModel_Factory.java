/*
 * Produces UserIntegralForRecordViewModel instances for Dagger: create keeps a repository
 * provider, each get draws a repository from it and calls newInstance, and newInstance only
 * forwards that repository to the view model constructor.
 */
package com.fenvonix.teacher.ui.mine.mall;

import com.drarero.network.repository.teacher.CxglPointsShopApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserIntegralForRecordViewModel_Factory implements Factory<UserIntegralForRecordViewModel> {
  private final Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider;

  private UserIntegralForRecordViewModel_Factory(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    this.cxglPointsShopApiRepositoryProvider = cxglPointsShopApiRepositoryProvider;
  }

  @Override
  public UserIntegralForRecordViewModel get() {
    // Calls the provider each time, so whether two view models get the same repository is decided
    // by the provider's scope.
    return newInstance(cxglPointsShopApiRepositoryProvider.get());
  }

  public static UserIntegralForRecordViewModel_Factory create(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    return new UserIntegralForRecordViewModel_Factory(cxglPointsShopApiRepositoryProvider);
  }

  public static UserIntegralForRecordViewModel newInstance(
      CxglPointsShopApiRepository cxglPointsShopApiRepository) {
    return new UserIntegralForRecordViewModel(cxglPointsShopApiRepository);
  }
}
