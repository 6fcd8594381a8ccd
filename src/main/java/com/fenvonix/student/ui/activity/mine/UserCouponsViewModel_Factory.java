/*
 * Builds UserCouponsViewModel instances for Dagger. The factory holds the repository Provider
 * given to create or the constructor. Each get takes a CxApiRepository from that provider and
 * passes it to newInstance, which calls the constructor. Whether repeated calls share one
 * repository depends on the provider.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCouponsViewModel_Factory implements Factory<UserCouponsViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public UserCouponsViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCouponsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static UserCouponsViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new UserCouponsViewModel_Factory(repositoryProvider);
  }

  public static UserCouponsViewModel newInstance(CxApiRepository repository) {
    return new UserCouponsViewModel(repository);
  }
}
