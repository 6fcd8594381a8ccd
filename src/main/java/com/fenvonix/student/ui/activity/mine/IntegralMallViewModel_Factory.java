/*
 * Supplies IntegralMallViewModel instances to Dagger. The get path pulls a CxApiRepository from
 * the held provider and hands it to newInstance. The static newInstance lets a caller pass a
 * repository directly and skip the provider.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralMallViewModel_Factory implements Factory<IntegralMallViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public IntegralMallViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public IntegralMallViewModel get() {
    // Both the repository lookup and the view model construction happen again on every call, so
    // two calls give two view models.
    return newInstance(cxRepositoryProvider.get());
  }

  public static IntegralMallViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new IntegralMallViewModel_Factory(cxRepositoryProvider);
  }

  public static IntegralMallViewModel newInstance(CxApiRepository cxRepository) {
    return new IntegralMallViewModel(cxRepository);
  }
}
