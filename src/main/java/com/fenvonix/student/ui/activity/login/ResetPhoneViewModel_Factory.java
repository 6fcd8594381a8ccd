/*
 * Dagger factory for ResetPhoneViewModel: each get draws a LoginUserCase from the held provider
 * and passes it to the constructor. create wraps a provider into a new factory; newInstance builds
 * directly from a given LoginUserCase.
 */
package com.fenvonix.student.ui.activity.login;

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
