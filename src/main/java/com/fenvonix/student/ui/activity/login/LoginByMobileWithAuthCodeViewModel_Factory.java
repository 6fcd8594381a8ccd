/*
 * Dagger factory for LoginByMobileWithAuthCodeViewModel: each get pulls a LoginUserCase from the
 * held provider and passes it to the constructor. create wraps a provider into a new factory,
 * while newInstance builds directly from a LoginUserCase already in hand.
 */
package com.fenvonix.student.ui.activity.login;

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
    // The provider is called on every get, so whether LoginUserCase is shared depends on that
    // provider's scope.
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
