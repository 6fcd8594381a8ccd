/*
 * Builds LoginByMobileWithAuthCodeViewModel for Dagger from a LoginUserCase provider. create()
 * keeps the provider, and each get() takes a LoginUserCase from it and hands it to newInstance(),
 * which invokes the constructor.
 */
package com.fenvonix.student.mvvm.vm.login;

import com.fenvonix.student.mvvm.data.repository.LoginUserCase;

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
    // The provider is queried on every call, so each ViewModel gets whatever instance the
    // LoginUserCase binding yields then: shared if it is scoped, new otherwise.
    return newInstance(loginUserCaseProvider.get());
  }

  public static LoginByMobileWithAuthCodeViewModel_Factory create(
      Provider<LoginUserCase> loginUserCaseProvider) {
    return new LoginByMobileWithAuthCodeViewModel_Factory(loginUserCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold a LoginUserCase.
   */
  public static LoginByMobileWithAuthCodeViewModel newInstance(LoginUserCase loginUserCase) {
    return new LoginByMobileWithAuthCodeViewModel(loginUserCase);
  }
}
