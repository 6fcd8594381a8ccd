/*
 * Sets the pageStatisticsManager field of a NationalPlanBookActivity. create wraps a provider in
 * an injector, and injectMembers takes one manager from that provider and passes it to the static
 * injectPageStatisticsManager, which callers already holding a manager can also call directly.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NationalPlanBookActivity_MembersInjector implements MembersInjector<NationalPlanBookActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private NationalPlanBookActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(NationalPlanBookActivity instance) {
    // The provider is asked once per call, so its own scope decides whether separate activities
    // share one manager.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<NationalPlanBookActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new NationalPlanBookActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(NationalPlanBookActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
