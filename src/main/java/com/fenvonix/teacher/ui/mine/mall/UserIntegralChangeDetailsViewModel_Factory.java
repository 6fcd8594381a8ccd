/*
 * Creates UserIntegralChangeDetailsViewModel objects for Dagger: create stores a repository
 * provider, get fetches a repository from it on each call, and newInstance hands that repository
 * to the constructor, so callers with a repository already in hand can skip the provider.
 */
package com.fenvonix.teacher.ui.mine.mall;

import com.drarero.network.repository.teacher.CxglPointsShopApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserIntegralChangeDetailsViewModel_Factory implements Factory<UserIntegralChangeDetailsViewModel> {
  private final Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider;

  private UserIntegralChangeDetailsViewModel_Factory(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    this.cxglPointsShopApiRepositoryProvider = cxglPointsShopApiRepositoryProvider;
  }

  @Override
  public UserIntegralChangeDetailsViewModel get() {
    // The repository is fetched anew on each get, so sharing between view models follows the
    // provider's scope.
    return newInstance(cxglPointsShopApiRepositoryProvider.get());
  }

  public static UserIntegralChangeDetailsViewModel_Factory create(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    return new UserIntegralChangeDetailsViewModel_Factory(cxglPointsShopApiRepositoryProvider);
  }

  public static UserIntegralChangeDetailsViewModel newInstance(
      CxglPointsShopApiRepository cxglPointsShopApiRepository) {
    return new UserIntegralChangeDetailsViewModel(cxglPointsShopApiRepository);
  }
}
