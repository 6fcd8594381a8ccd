/*
 * Fills the userManager field of a LoginActivity with a UserInfoManager: create stores a provider,
 * and injectMembers fetches one value and passes it to injectUserManager.
 */
package com.fenvonix.teacher.ui.login;

import com.drarero.base.manager.UserInfoManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserInfoManager> userManagerProvider;

  private LoginActivity_MembersInjector(Provider<UserInfoManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Calls get at each injection, so sharing of the manager follows the provider's scope.
    injectUserManager(instance, userManagerProvider.get());
  }

  public static MembersInjector<LoginActivity> create(
      Provider<UserInfoManager> userManagerProvider) {
    return new LoginActivity_MembersInjector(userManagerProvider);
  }

  /**
   * Injects the userManager of a {@link LoginActivity}.
   */
  public static void injectUserManager(LoginActivity instance, UserInfoManager userManager) {
    // Direct assignment, so userManager must be visible to this package.
    instance.userManager = userManager;
  }
}
