/*
 * Creates UserSignInViewModel for Dagger from a CxglPointsShopApiRepository, which get pulls from
 * the stored provider and passes to newInstance to run the constructor.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.network.repository.teacher.CxglPointsShopApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSignInViewModel_Factory implements Factory<UserSignInViewModel> {
  private final Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider;

  private UserSignInViewModel_Factory(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    this.cxglPointsShopApiRepositoryProvider = cxglPointsShopApiRepositoryProvider;
  }

  @Override
  public UserSignInViewModel get() {
    // A new provider lookup and a new view model on every get.
    return newInstance(cxglPointsShopApiRepositoryProvider.get());
  }

  public static UserSignInViewModel_Factory create(
      Provider<CxglPointsShopApiRepository> cxglPointsShopApiRepositoryProvider) {
    return new UserSignInViewModel_Factory(cxglPointsShopApiRepositoryProvider);
  }

  /**
   * Static so a caller holding the repository can skip the factory.
   */
  public static UserSignInViewModel newInstance(
      CxglPointsShopApiRepository cxglPointsShopApiRepository) {
    return new UserSignInViewModel(cxglPointsShopApiRepository);
  }
}
