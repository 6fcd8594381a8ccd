/*
 * Assigns the userManager field of a UserMineV2Fragment. The create method keeps a provider, and
 * each injectMembers call takes one UserInfoManager from it and passes it to injectUserManager.
 */
package com.fenvonix.teacher.ui;

import com.drarero.base.manager.UserInfoManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserMineV2Fragment_MembersInjector implements MembersInjector<UserMineV2Fragment> {
  private final Provider<UserInfoManager> userManagerProvider;

  private UserMineV2Fragment_MembersInjector(Provider<UserInfoManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(UserMineV2Fragment instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static MembersInjector<UserMineV2Fragment> create(
      Provider<UserInfoManager> userManagerProvider) {
    return new UserMineV2Fragment_MembersInjector(userManagerProvider);
  }

  // Direct field assignment, so the field must be reachable from this package. It can be called
  // alone with an existing manager.
  public static void injectUserManager(UserMineV2Fragment instance, UserInfoManager userManager) {
    instance.userManager = userManager;
  }
}
