/*
 * Sets two fields on an existing RecommendBookByCourseActivity, a user info manager and a page
 * statistics manager. create stores one provider for each; injectMembers draws from both and
 * assigns them through static helpers, user manager first, then statistics manager. The helpers
 * can also be called alone with values already in hand.
 */
package com.fenvonix.teacher.ui.book.paper;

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
public final class RecommendBookByCourseActivity_MembersInjector implements MembersInjector<RecommendBookByCourseActivity> {
  // Source for the userManager field; read each time injectMembers runs.
  private final Provider<UserInfoManager> userManagerProvider;

  // Source for the pageStatisticsManager field; also read once per injectMembers call.
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private RecommendBookByCourseActivity_MembersInjector(
      Provider<UserInfoManager> userManagerProvider,
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(RecommendBookByCourseActivity instance) {
    // Runs before the statistics assignment, so if the user provider throws, neither field is set;
    // if the second provider throws, userManager is already assigned.
    injectUserManager(instance, userManagerProvider.get());
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<RecommendBookByCourseActivity> create(
      Provider<UserInfoManager> userManagerProvider,
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new RecommendBookByCourseActivity_MembersInjector(userManagerProvider, pageStatisticsManagerProvider);
  }

  // Assigns the field directly, so it must stay visible to this package; a null instance throws
  // NullPointerException.
  public static void injectUserManager(RecommendBookByCourseActivity instance,
      UserInfoManager userManager) {
    instance.userManager = userManager;
  }

  // Same direct assignment as the user manager helper, for the statistics field.
  public static void injectPageStatisticsManager(RecommendBookByCourseActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
