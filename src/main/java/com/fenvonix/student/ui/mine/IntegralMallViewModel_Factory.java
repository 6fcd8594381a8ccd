/*
 * Creates IntegralMallViewModel instances for Dagger, each built from a CxApiRepository taken from
 * the stored provider.
 */
package com.fenvonix.student.ui.mine;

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
    // Each call builds a fresh view model, and the repository is requested from the provider only
    // at that moment, so the provider's scope decides sharing.
    return newInstance(cxRepositoryProvider.get());
  }

  public static IntegralMallViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new IntegralMallViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Builds the view model directly, with no provider involved.
   */
  public static IntegralMallViewModel newInstance(CxApiRepository cxRepository) {
    return new IntegralMallViewModel(cxRepository);
  }
}
