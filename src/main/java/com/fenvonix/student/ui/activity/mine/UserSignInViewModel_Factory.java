/*
 * Constructs UserSignInViewModel with its CxApiRepository dependency. A factory made by create()
 * keeps the repository provider. Each get() resolves that provider and passes the repository to
 * newInstance(), which calls the view model constructor.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSignInViewModel_Factory implements Factory<UserSignInViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public UserSignInViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserSignInViewModel get() {
    // A fresh view model is built on every call, and the repository's lifetime is left to the
    // provider.
    return newInstance(cxRepositoryProvider.get());
  }

  public static UserSignInViewModel_Factory create(Provider<CxApiRepository> cxRepositoryProvider) {
    return new UserSignInViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * It is static so code holding a repository can build the view model directly, without a
   * factory.
   */
  public static UserSignInViewModel newInstance(CxApiRepository cxRepository) {
    return new UserSignInViewModel(cxRepository);
  }
}
