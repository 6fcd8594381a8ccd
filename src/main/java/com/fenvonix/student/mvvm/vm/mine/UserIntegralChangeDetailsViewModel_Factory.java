/*
 * Creates UserIntegralChangeDetailsViewModel objects for Dagger. get() asks the stored provider
 * for a CxApiRepository and forwards it to newInstance, so each call builds a separate view model.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIntegralChangeDetailsViewModel_Factory implements Factory<UserIntegralChangeDetailsViewModel> {
  /**
   * This provider is read on every get() call, not once when the factory is built.
   */
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public UserIntegralChangeDetailsViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserIntegralChangeDetailsViewModel get() {
    return newInstance(cxRepositoryProvider.get());
  }

  public static UserIntegralChangeDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new UserIntegralChangeDetailsViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * This is the single construction path used by get(); callers that already hold a
   * CxApiRepository can call it and bypass the provider.
   */
  public static UserIntegralChangeDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new UserIntegralChangeDetailsViewModel(cxRepository);
  }
}
