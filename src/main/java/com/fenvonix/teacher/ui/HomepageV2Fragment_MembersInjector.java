/*
 * Sets the pageStatisticsManager and userManager fields of a HomepageV2Fragment. The create method
 * keeps both providers in a new injector. Each injectMembers call takes one value from each
 * provider and passes it to the matching static setter, which assigns the field directly.
 */
package com.fenvonix.teacher.ui;

import com.drarero.base.manager.UserInfoManager;
import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomepageV2Fragment_MembersInjector implements MembersInjector<HomepageV2Fragment> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private final Provider<UserInfoManager> userManagerProvider;

  private HomepageV2Fragment_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider,
      Provider<UserInfoManager> userManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(HomepageV2Fragment instance) {
    // The statistics manager is set before the user manager, and each provider is read once per
    // injectMembers call.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static MembersInjector<HomepageV2Fragment> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider,
      Provider<UserInfoManager> userManagerProvider) {
    return new HomepageV2Fragment_MembersInjector(pageStatisticsManagerProvider, userManagerProvider);
  }

  // Direct field writes require both fields to be non-private and reachable from this package. The
  // setters can also be called alone with existing values.
  public static void injectPageStatisticsManager(HomepageV2Fragment instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }

  public static void injectUserManager(HomepageV2Fragment instance, UserInfoManager userManager) {
    instance.userManager = userManager;
  }
}
