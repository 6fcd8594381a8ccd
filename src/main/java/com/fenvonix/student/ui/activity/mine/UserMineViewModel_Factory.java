/*
 * Produces UserMineViewModel objects from a CxApiRepository provider. create() stores the provider
 * in a new factory. get() resolves a repository on every call and builds a new view model through
 * newInstance().
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMineViewModel_Factory implements Factory<UserMineViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public UserMineViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserMineViewModel get() {
    // No caching takes place, so two calls yield two distinct view models.
    return newInstance(cxRepositoryProvider.get());
  }

  public static UserMineViewModel_Factory create(Provider<CxApiRepository> cxRepositoryProvider) {
    return new UserMineViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Static and provider-free, for constructing the view model from a repository already in hand.
   */
  public static UserMineViewModel newInstance(CxApiRepository cxRepository) {
    return new UserMineViewModel(cxRepository);
  }
}
