/*
 * Builds LoginByMobileWithAuthCodeViewModel instances for Dagger from a LoginUserCase provider.
 * create wraps a provider in a new factory, while newInstance calls the constructor directly with
 * a ready use case.
 */
package com.fenvonix.student.ui.login;

import com.fenvonix.student.data.repository.LoginUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByMobileWithAuthCodeViewModel_Factory implements Factory<LoginByMobileWithAuthCodeViewModel> {
  private final Provider<LoginUserCase> loginUserCaseProvider;

  public LoginByMobileWithAuthCodeViewModel_Factory(
      Provider<LoginUserCase> loginUserCaseProvider) {
    this.loginUserCaseProvider = loginUserCaseProvider;
  }

  @Override
  public LoginByMobileWithAuthCodeViewModel get() {
    // Each get builds a new view model; whether the use case is shared depends on the provider's
    // scope.
    return newInstance(loginUserCaseProvider.get());
  }

  public static LoginByMobileWithAuthCodeViewModel_Factory create(
      Provider<LoginUserCase> loginUserCaseProvider) {
    return new LoginByMobileWithAuthCodeViewModel_Factory(loginUserCaseProvider);
  }

  public static LoginByMobileWithAuthCodeViewModel newInstance(LoginUserCase loginUserCase) {
    return new LoginByMobileWithAuthCodeViewModel(loginUserCase);
  }
}
