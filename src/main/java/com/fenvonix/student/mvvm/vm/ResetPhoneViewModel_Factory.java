/*
 * Builds ResetPhoneViewModel instances for Dagger, each from a LoginUserCase obtained through an
 * injected provider.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.LoginUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPhoneViewModel_Factory implements Factory<ResetPhoneViewModel> {
  private final Provider<LoginUserCase> loginUserCaseProvider;

  public ResetPhoneViewModel_Factory(Provider<LoginUserCase> loginUserCaseProvider) {
    this.loginUserCaseProvider = loginUserCaseProvider;
  }

  @Override
  public ResetPhoneViewModel get() {
    // The provider is asked on every call, so each get() yields a new ViewModel. Whether the
    // LoginUserCase is shared between those ViewModels depends on the provider.
    return newInstance(loginUserCaseProvider.get());
  }

  public static ResetPhoneViewModel_Factory create(
      Provider<LoginUserCase> loginUserCaseProvider) {
    return new ResetPhoneViewModel_Factory(loginUserCaseProvider);
  }

  /**
   * Constructs directly from a LoginUserCase the caller already holds, without going through any
   * provider.
   */
  public static ResetPhoneViewModel newInstance(LoginUserCase loginUserCase) {
    return new ResetPhoneViewModel(loginUserCase);
  }
}
