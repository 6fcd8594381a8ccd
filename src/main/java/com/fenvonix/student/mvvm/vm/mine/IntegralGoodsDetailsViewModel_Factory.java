/*
 * Builds IntegralGoodsDetailsViewModel for Dagger from a CxApiRepository provider. create() keeps
 * the provider. Each get() takes a repository from it and gives it to newInstance(), which invokes
 * the constructor.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralGoodsDetailsViewModel_Factory implements Factory<IntegralGoodsDetailsViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public IntegralGoodsDetailsViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public IntegralGoodsDetailsViewModel get() {
    // Runs per request, so each caller gets a distinct ViewModel. The repository is shared only if
    // its binding is scoped.
    return newInstance(cxRepositoryProvider.get());
  }

  public static IntegralGoodsDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new IntegralGoodsDetailsViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Static construction path for callers holding a repository already.
   */
  public static IntegralGoodsDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new IntegralGoodsDetailsViewModel(cxRepository);
  }
}
