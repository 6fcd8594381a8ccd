/*
 * Supplies UserIntegralChangeDetailsViewModel objects to Dagger. The factory keeps a
 * CxApiRepository provider, and each get() asks that provider for a repository and hands it to the
 * static newInstance, which calls the view model's constructor.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserIntegralChangeDetailsViewModel_Factory implements Factory<UserIntegralChangeDetailsViewModel> {
  // This is the only dependency, and it is read on every get() rather than at construction.
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public UserIntegralChangeDetailsViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserIntegralChangeDetailsViewModel get() {
    return newInstance(cxRepositoryProvider.get());
  }

  public static UserIntegralChangeDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new UserIntegralChangeDetailsViewModel_Factory(cxRepositoryProvider);
  }

  // Static so that callers already holding a repository can build the view model without going
  // through a provider.
  public static UserIntegralChangeDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new UserIntegralChangeDetailsViewModel(cxRepository);
  }
}
