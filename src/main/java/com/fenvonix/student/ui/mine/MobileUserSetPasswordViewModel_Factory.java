/*
 * Creates MobileUserSetPasswordViewModel for Dagger, passing in a LoginUserCase taken from the
 * stored provider each time get runs.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.LoginUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileUserSetPasswordViewModel_Factory implements Factory<MobileUserSetPasswordViewModel> {
  /**
   * Held as a provider so that the LoginUserCase is resolved lazily, once per get call.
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
   * Constructs a fresh view model with no provider involved.
   */
  public static MobileUserSetPasswordViewModel newInstance(LoginUserCase loginUserCase) {
    return new MobileUserSetPasswordViewModel(loginUserCase);
  }
}
