/*
 * Dagger factory that builds IntegralGoodsDetailsViewModel from a CxApiRepository provider. get()
 * asks the provider for a repository on each call and passes it to newInstance, which constructs a
 * new view model every time. create() wraps a provider, and newInstance can also be called
 * directly with a repository.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntegralGoodsDetailsViewModel_Factory implements Factory<IntegralGoodsDetailsViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public IntegralGoodsDetailsViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public IntegralGoodsDetailsViewModel get() {
    return newInstance(cxRepositoryProvider.get());
  }

  public static IntegralGoodsDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new IntegralGoodsDetailsViewModel_Factory(cxRepositoryProvider);
  }

  public static IntegralGoodsDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new IntegralGoodsDetailsViewModel(cxRepository);
  }
}
