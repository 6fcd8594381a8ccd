/*
 * Supplies MobileUserSetPasswordViewModel instances to Dagger. Unlike the repository-backed view
 * models, it depends on a LoginUserCase, which get pulls from the stored provider and passes to
 * newInstance. A caller can also use the static newInstance directly.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.LoginUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileUserSetPasswordViewModel_Factory implements Factory<MobileUserSetPasswordViewModel> {
  private final Provider<LoginUserCase> loginUserCaseProvider;

  public MobileUserSetPasswordViewModel_Factory(Provider<LoginUserCase> loginUserCaseProvider) {
    this.loginUserCaseProvider = loginUserCaseProvider;
  }

  @Override
  public MobileUserSetPasswordViewModel get() {
    // Each call fetches a LoginUserCase from the provider and returns a newly constructed view
    // model.
    return newInstance(loginUserCaseProvider.get());
  }

  public static MobileUserSetPasswordViewModel_Factory create(
      Provider<LoginUserCase> loginUserCaseProvider) {
    return new MobileUserSetPasswordViewModel_Factory(loginUserCaseProvider);
  }

  public static MobileUserSetPasswordViewModel newInstance(LoginUserCase loginUserCase) {
    return new MobileUserSetPasswordViewModel(loginUserCase);
  }
}
