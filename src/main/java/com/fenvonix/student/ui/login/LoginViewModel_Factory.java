/*
 * Builds LoginViewModel instances for Dagger, taking a LoginUserCase from the provider on each
 * get. create wraps a provider in a new factory; newInstance calls the constructor directly.
 */
package com.fenvonix.student.ui.login;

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
