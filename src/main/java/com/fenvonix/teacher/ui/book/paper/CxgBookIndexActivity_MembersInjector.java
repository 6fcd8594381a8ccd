/*
 * Sets the pageStatisticsManager field of a CxgBookIndexActivity. create wraps a provider in an
 * injector, and injectMembers pulls one manager from that provider and passes it to the static
 * injectPageStatisticsManager, which callers already holding a manager can also use directly.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CxgBookIndexActivity_MembersInjector implements MembersInjector<CxgBookIndexActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private CxgBookIndexActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(CxgBookIndexActivity instance) {
    // The provider is asked once per call, so its own scope decides whether separate activities
    // share one manager.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<CxgBookIndexActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new CxgBookIndexActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(CxgBookIndexActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
