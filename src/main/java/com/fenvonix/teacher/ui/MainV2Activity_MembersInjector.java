/*
 * Assigns the userManager field of a MainV2Activity. The create method wraps a provider, and each
 * injectMembers call reads one UserInfoManager from it and hands it to injectUserManager.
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
public final class MainV2Activity_MembersInjector implements MembersInjector<MainV2Activity> {
  private final Provider<UserInfoManager> userManagerProvider;

  private MainV2Activity_MembersInjector(Provider<UserInfoManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(MainV2Activity instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static MembersInjector<MainV2Activity> create(
      Provider<UserInfoManager> userManagerProvider) {
    return new MainV2Activity_MembersInjector(userManagerProvider);
  }

  // Plain field write, so the field must be visible to this package. It can also be called
  // directly with a manager already in hand.
  public static void injectUserManager(MainV2Activity instance, UserInfoManager userManager) {
    instance.userManager = userManager;
  }
}
