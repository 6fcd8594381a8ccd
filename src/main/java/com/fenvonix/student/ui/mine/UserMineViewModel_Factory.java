/*
 * Supplies UserMineViewModel objects to Dagger from two repository providers. Each get() pulls one
 * CxApiRepository and one W3ApiRepository and passes them to the static newInstance, which calls
 * the constructor with the CxApiRepository first.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;
import com.fenvonix.student.data.repository.W3ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserMineViewModel_Factory implements Factory<UserMineViewModel> {
  // Both providers are read on every get(), so the factory itself keeps no repository between
  // calls.
  private final Provider<CxApiRepository> cxRepositoryProvider;

  private final Provider<W3ApiRepository> w3RepositoryProvider;

  public UserMineViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider,
      Provider<W3ApiRepository> w3RepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
    this.w3RepositoryProvider = w3RepositoryProvider;
  }

  @Override
  public UserMineViewModel get() {
    // The argument order must match newInstance and the UserMineViewModel constructor, because the
    // two parameters have different types and cannot be swapped.
    return newInstance(cxRepositoryProvider.get(), w3RepositoryProvider.get());
  }

  public static UserMineViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider,
      Provider<W3ApiRepository> w3RepositoryProvider) {
    return new UserMineViewModel_Factory(cxRepositoryProvider, w3RepositoryProvider);
  }

  // Static so that callers already holding both repositories can build the view model directly.
  public static UserMineViewModel newInstance(CxApiRepository cxRepository,
      W3ApiRepository w3Repository) {
    return new UserMineViewModel(cxRepository, w3Repository);
  }
}
