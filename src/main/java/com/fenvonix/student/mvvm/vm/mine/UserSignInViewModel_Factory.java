/*
 * Produces UserSignInViewModel objects for Dagger; get() asks the provider for a CxApiRepository
 * and feeds it to newInstance, which calls the constructor.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSignInViewModel_Factory implements Factory<UserSignInViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public UserSignInViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserSignInViewModel get() {
    // A new view model comes back on every call, and the provider is asked each time.
    return newInstance(cxRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is fetched until get() runs.
   */
  public static UserSignInViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new UserSignInViewModel_Factory(cxRepositoryProvider);
  }

  public static UserSignInViewModel newInstance(CxApiRepository cxRepository) {
    return new UserSignInViewModel(cxRepository);
  }
}
