/*
 * Dagger factory that builds IntegralGoodsOrderDetailsViewModel from a CxApiRepository provider.
 * get() requests a repository from the provider on each call and hands it to newInstance, which
 * constructs a new view model every time. create() wraps a given provider, and newInstance can be
 * called directly with a repository.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntegralGoodsOrderDetailsViewModel_Factory implements Factory<IntegralGoodsOrderDetailsViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public IntegralGoodsOrderDetailsViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public IntegralGoodsOrderDetailsViewModel get() {
    return newInstance(cxRepositoryProvider.get());
  }

  public static IntegralGoodsOrderDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new IntegralGoodsOrderDetailsViewModel_Factory(cxRepositoryProvider);
  }

  public static IntegralGoodsOrderDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new IntegralGoodsOrderDetailsViewModel(cxRepository);
  }
}
