/*
 * Builds UserCouponsViewModel instances for Dagger. get() pulls a CxApiRepository from the stored
 * provider and hands it to newInstance, so every call yields a new view model.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCouponsViewModel_Factory implements Factory<UserCouponsViewModel> {
  /**
   * This provider is queried on each get(); the factory keeps no repository itself.
   */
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

  /**
   * get() uses this same path, and code that already has a repository can construct the view model
   * here.
   */
  public static UserCouponsViewModel newInstance(CxApiRepository repository) {
    return new UserCouponsViewModel(repository);
  }
}
