/*
 * Builds LoginViewModel for Dagger from a LoginUserCase provider. create() stores the provider;
 * each get() pulls a LoginUserCase and passes it to newInstance(), which runs the constructor.
 */
package com.fenvonix.student.mvvm.vm.login;

import com.fenvonix.student.mvvm.data.repository.LoginUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUserCase> loginUserCaseProvider;

  public LoginViewModel_Factory(Provider<LoginUserCase> loginUserCaseProvider) {
    this.loginUserCaseProvider = loginUserCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // A new LoginViewModel is created per call. LoginUserCase sharing follows that type's own
    // binding scope.
    return newInstance(loginUserCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUserCase> loginUserCaseProvider) {
    return new LoginViewModel_Factory(loginUserCaseProvider);
  }

  /**
   * Bypasses the provider when a LoginUserCase is already at hand.
   */
  public static LoginViewModel newInstance(LoginUserCase loginUserCase) {
    return new LoginViewModel(loginUserCase);
  }
}
