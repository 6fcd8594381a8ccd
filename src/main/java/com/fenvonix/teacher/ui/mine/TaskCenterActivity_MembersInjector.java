/*
 * Field-injects TaskCenterActivity: injectMembers gets a PageStatisticsManager from the stored
 * provider and writes it through the static helper into the activity's field.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TaskCenterActivity_MembersInjector implements MembersInjector<TaskCenterActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private TaskCenterActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(TaskCenterActivity instance) {
    // Looks the provider up on each call, so injecting again overwrites the field with the
    // provider's current result.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<TaskCenterActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new TaskCenterActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(TaskCenterActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    // Plain field write, so pageStatisticsManager must be visible from this package and not final.
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
