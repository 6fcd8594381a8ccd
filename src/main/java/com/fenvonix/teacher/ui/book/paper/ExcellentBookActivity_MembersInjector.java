/*
 * Sets the pageStatisticsManager field of an ExcellentBookActivity. create wraps a provider in an
 * injector, and injectMembers takes one manager from that provider and passes it to the static
 * injectPageStatisticsManager, which callers already holding a manager can also call directly.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExcellentBookActivity_MembersInjector implements MembersInjector<ExcellentBookActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private ExcellentBookActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(ExcellentBookActivity instance) {
    // The provider is asked once per call, so its scope decides whether separate activities share
    // one manager.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<ExcellentBookActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new ExcellentBookActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(ExcellentBookActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
