/*
 * Creates UserMineViewModel objects for Dagger, fetching a CxApiRepository from the stored
 * provider on each get() and passing it to the constructor.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMineViewModel_Factory implements Factory<UserMineViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public UserMineViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserMineViewModel get() {
    return newInstance(cxRepositoryProvider.get());
  }

  public static UserMineViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    // Static entry point that wraps the given provider; it does not call the provider yet.
    return new UserMineViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository construct the view model without a provider.
   */
  public static UserMineViewModel newInstance(CxApiRepository cxRepository) {
    return new UserMineViewModel(cxRepository);
  }
}
