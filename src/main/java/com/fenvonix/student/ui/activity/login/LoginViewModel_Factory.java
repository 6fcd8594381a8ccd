/*
 * Dagger factory for LoginViewModel: each get draws a LoginUserCase from the held provider and
 * passes it to the constructor. newInstance skips the provider when a LoginUserCase is already at
 * hand.
 */
package com.fenvonix.student.ui.activity.login;

import com.fenvonix.student.data.repository.LoginUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUserCase> loginUserCaseProvider;

  public LoginViewModel_Factory(Provider<LoginUserCase> loginUserCaseProvider) {
    this.loginUserCaseProvider = loginUserCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(loginUserCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUserCase> loginUserCaseProvider) {
    return new LoginViewModel_Factory(loginUserCaseProvider);
  }

  public static LoginViewModel newInstance(LoginUserCase loginUserCase) {
    return new LoginViewModel(loginUserCase);
  }
}
