/*
 * Builds UserIntegralChangeDetailsViewModel on demand from a provider of CxApiRepository. create()
 * wraps the provider in a factory, and get() resolves the repository and hands it to
 * newInstance(), which calls the constructor directly.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIntegralChangeDetailsViewModel_Factory implements Factory<UserIntegralChangeDetailsViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public UserIntegralChangeDetailsViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserIntegralChangeDetailsViewModel get() {
    // Each call asks the provider again and constructs a fresh view model, so whether the
    // repository object is shared depends on how its provider is scoped.
    return newInstance(cxRepositoryProvider.get());
  }

  public static UserIntegralChangeDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new UserIntegralChangeDetailsViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * It is static so callers holding an already resolved repository can build the view model
   * without a provider.
   */
  public static UserIntegralChangeDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new UserIntegralChangeDetailsViewModel(cxRepository);
  }
}
