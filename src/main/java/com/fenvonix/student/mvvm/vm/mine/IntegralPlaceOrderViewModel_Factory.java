/*
 * Builds IntegralPlaceOrderViewModel for Dagger from a CxApiRepository provider. create() stores
 * the provider; each get() pulls a repository and passes it to newInstance(), which calls the
 * constructor.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralPlaceOrderViewModel_Factory implements Factory<IntegralPlaceOrderViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public IntegralPlaceOrderViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public IntegralPlaceOrderViewModel get() {
    // A fresh ViewModel is built on every call. Whether the repository is shared depends on its
    // provider's scope.
    return newInstance(cxRepositoryProvider.get());
  }

  public static IntegralPlaceOrderViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new IntegralPlaceOrderViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a CxApiRepository.
   */
  public static IntegralPlaceOrderViewModel newInstance(CxApiRepository cxRepository) {
    return new IntegralPlaceOrderViewModel(cxRepository);
  }
}
