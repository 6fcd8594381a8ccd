/*
 * Fills the userManager field of an existing WebPageActivity. The injectMembers method fetches a
 * UserInfoManager from the stored provider on each call and writes it through the static
 * injectUserManager.
 */
package com.fenvonix.teacher.ui.common;

import com.drarero.base.manager.UserInfoManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebPageActivity_MembersInjector implements MembersInjector<WebPageActivity> {
  private final Provider<UserInfoManager> userManagerProvider;

  private WebPageActivity_MembersInjector(Provider<UserInfoManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(WebPageActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static MembersInjector<WebPageActivity> create(
      Provider<UserInfoManager> userManagerProvider) {
    return new WebPageActivity_MembersInjector(userManagerProvider);
  }

  /**
   * Assigns the field directly, so userManager cannot be private in WebPageActivity. Calling this
   * again replaces any earlier value.
   */
  public static void injectUserManager(WebPageActivity instance, UserInfoManager userManager) {
    instance.userManager = userManager;
  }
}
