/*
 * Builds IntegralMallViewModel for Dagger from one CxApiRepository provider. create() keeps the
 * provider, and each get() takes a repository from it and hands it to newInstance(), which runs
 * the constructor.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralMallViewModel_Factory implements Factory<IntegralMallViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public IntegralMallViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public IntegralMallViewModel get() {
    // Called once per request, giving a new ViewModel each time. Repository sharing follows the
    // provider's binding.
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
