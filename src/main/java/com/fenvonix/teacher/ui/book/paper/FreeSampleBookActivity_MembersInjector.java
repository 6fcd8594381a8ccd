/*
 * Sets the pageStatisticsManager field of a FreeSampleBookActivity. create wraps a provider in an
 * injector, and injectMembers takes one manager from that provider and passes it to the static
 * injectPageStatisticsManager, which callers already holding a manager can also call directly.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FreeSampleBookActivity_MembersInjector implements MembersInjector<FreeSampleBookActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private FreeSampleBookActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(FreeSampleBookActivity instance) {
    // The provider is asked once per call, so its own scope decides whether separate activities
    // share one manager.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<FreeSampleBookActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new FreeSampleBookActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(FreeSampleBookActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
