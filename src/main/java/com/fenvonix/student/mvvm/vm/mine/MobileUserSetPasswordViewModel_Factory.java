/*
 * Creates MobileUserSetPasswordViewModel objects for Dagger. get() fetches a LoginUserCase from
 * the stored provider and forwards it to newInstance, so each call builds a new view model.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.LoginUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileUserSetPasswordViewModel_Factory implements Factory<MobileUserSetPasswordViewModel> {
  /**
   * This provider is called on every get(); the factory holds no LoginUserCase of its own.
   */
  private final Provider<LoginUserCase> loginUserCaseProvider;

  public MobileUserSetPasswordViewModel_Factory(Provider<LoginUserCase> loginUserCaseProvider) {
    this.loginUserCaseProvider = loginUserCaseProvider;
  }

  @Override
  public MobileUserSetPasswordViewModel get() {
    return newInstance(loginUserCaseProvider.get());
  }

  public static MobileUserSetPasswordViewModel_Factory create(
      Provider<LoginUserCase> loginUserCaseProvider) {
    return new MobileUserSetPasswordViewModel_Factory(loginUserCaseProvider);
  }

  /**
   * This is the shared construction path for get(), and code that already has a LoginUserCase can
   * call it directly.
   */
  public static MobileUserSetPasswordViewModel newInstance(LoginUserCase loginUserCase) {
    return new MobileUserSetPasswordViewModel(loginUserCase);
  }
}
