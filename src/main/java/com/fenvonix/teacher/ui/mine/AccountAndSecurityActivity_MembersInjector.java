/*
 * Fills the userManager field of an AccountAndSecurityActivity. create wraps a UserInfoManager
 * provider, and injectMembers asks that provider for a value on every call before handing it to
 * injectUserManager, which assigns the field directly.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.base.manager.UserInfoManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountAndSecurityActivity_MembersInjector implements MembersInjector<AccountAndSecurityActivity> {
  private final Provider<UserInfoManager> userManagerProvider;

  private AccountAndSecurityActivity_MembersInjector(Provider<UserInfoManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(AccountAndSecurityActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static MembersInjector<AccountAndSecurityActivity> create(
      Provider<UserInfoManager> userManagerProvider) {
    return new AccountAndSecurityActivity_MembersInjector(userManagerProvider);
  }

  /**
   * Static so code that already holds a UserInfoManager can set the field without a provider; the
   * field must stay visible to this package.
   */
  public static void injectUserManager(AccountAndSecurityActivity instance,
      UserInfoManager userManager) {
    instance.userManager = userManager;
  }
}
