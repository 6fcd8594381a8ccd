/*
 * Builds IntegralGoodsOrderDetailsViewModel for Dagger from a CxApiRepository provider. create()
 * stores the provider, and each get() asks it for a repository and passes that to newInstance(),
 * which calls the constructor.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralGoodsOrderDetailsViewModel_Factory implements Factory<IntegralGoodsOrderDetailsViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public IntegralGoodsOrderDetailsViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public IntegralGoodsOrderDetailsViewModel get() {
    // Each call builds a new ViewModel. The repository may be shared across calls, depending on
    // how its provider is bound.
    return newInstance(cxRepositoryProvider.get());
  }

  public static IntegralGoodsOrderDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new IntegralGoodsOrderDetailsViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Lets callers construct the ViewModel directly when they already have the repository.
   */
  public static IntegralGoodsOrderDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new IntegralGoodsOrderDetailsViewModel(cxRepository);
  }
}
