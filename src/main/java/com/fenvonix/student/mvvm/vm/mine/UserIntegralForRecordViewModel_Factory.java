/*
 * Builds UserIntegralForRecordViewModel objects for Dagger: each get() pulls a CxApiRepository
 * from the held provider and hands it to the constructor through newInstance.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIntegralForRecordViewModel_Factory implements Factory<UserIntegralForRecordViewModel> {
  /**
   * This provider is queried once per get() call, so whether view models share one repository
   * depends on how the provider was bound.
   */
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public UserIntegralForRecordViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserIntegralForRecordViewModel get() {
    // Every call constructs a fresh view model; nothing is cached here.
    return newInstance(cxRepositoryProvider.get());
  }

  public static UserIntegralForRecordViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new UserIntegralForRecordViewModel_Factory(cxRepositoryProvider);
  }

  public static UserIntegralForRecordViewModel newInstance(CxApiRepository cxRepository) {
    return new UserIntegralForRecordViewModel(cxRepository);
  }
}
