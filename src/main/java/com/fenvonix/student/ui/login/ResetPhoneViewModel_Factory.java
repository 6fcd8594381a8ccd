/*
 * Builds ResetPhoneViewModel instances for Dagger, taking a LoginUserCase from the provider on
 * each get call. create wraps a provider in a new factory, and newInstance calls the constructor
 * directly.
 */
package com.fenvonix.student.ui.login;

import com.fenvonix.student.data.repository.LoginUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPhoneViewModel_Factory implements Factory<ResetPhoneViewModel> {
  private final Provider<LoginUserCase> loginUserCaseProvider;

  public ResetPhoneViewModel_Factory(Provider<LoginUserCase> loginUserCaseProvider) {
    this.loginUserCaseProvider = loginUserCaseProvider;
  }

  @Override
  public ResetPhoneViewModel get() {
    return newInstance(loginUserCaseProvider.get());
  }

  public static ResetPhoneViewModel_Factory create(Provider<LoginUserCase> loginUserCaseProvider) {
    return new ResetPhoneViewModel_Factory(loginUserCaseProvider);
  }

  public static ResetPhoneViewModel newInstance(LoginUserCase loginUserCase) {
    return new ResetPhoneViewModel(loginUserCase);
  }
}
