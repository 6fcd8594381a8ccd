/*
 * Sets the pageStatisticsManager field of a CxgBookSearchActivity. create wraps a provider in an
 * injector, and injectMembers takes one manager from that provider and passes it to the static
 * injectPageStatisticsManager, which callers already holding a manager can also call directly.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CxgBookSearchActivity_MembersInjector implements MembersInjector<CxgBookSearchActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private CxgBookSearchActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(CxgBookSearchActivity instance) {
    // The provider is asked once per call, so its scope decides whether separate activities share
    // one manager.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<CxgBookSearchActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new CxgBookSearchActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(CxgBookSearchActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
