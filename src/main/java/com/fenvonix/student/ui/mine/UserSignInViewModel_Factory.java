/*
 * Supplies UserSignInViewModel objects to Dagger. create wraps a CxApiRepository provider, and
 * each get() fetches a repository from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSignInViewModel_Factory implements Factory<UserSignInViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public UserSignInViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserSignInViewModel get() {
    // The provider is asked for a repository on every call, so each get() builds a fresh view
    // model.
    return newInstance(cxRepositoryProvider.get());
  }

  public static UserSignInViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new UserSignInViewModel_Factory(cxRepositoryProvider);
  }

  public static UserSignInViewModel newInstance(CxApiRepository cxRepository) {
    return new UserSignInViewModel(cxRepository);
  }
}
