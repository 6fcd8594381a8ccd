/*
 * Fills the pageStatisticsManager field of a CourseResourceIndexActivity. injectMembers takes a
 * PageStatisticsManager from the stored provider and hands it to the static
 * injectPageStatisticsManager, which writes the field directly.
 */
package com.fenvonix.teacher.ui.courseresource;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CourseResourceIndexActivity_MembersInjector implements MembersInjector<CourseResourceIndexActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private CourseResourceIndexActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(CourseResourceIndexActivity instance) {
    // The provider is called on each injection, so which object arrives depends on that provider's
    // binding.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<CourseResourceIndexActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new CourseResourceIndexActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(CourseResourceIndexActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    // This is a direct field write, so the field must be visible within this package rather than
    // private.
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
