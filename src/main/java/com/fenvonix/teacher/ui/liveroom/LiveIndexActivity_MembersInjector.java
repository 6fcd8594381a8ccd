/*
 * Fills the pageStatisticsManager field of a LiveIndexActivity: create wraps a provider, and
 * injectMembers takes one value from it per call and passes it to the static setter.
 */
package com.fenvonix.teacher.ui.liveroom;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveIndexActivity_MembersInjector implements MembersInjector<LiveIndexActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private LiveIndexActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(LiveIndexActivity instance) {
    // Calls get on every injection, so whether activities share one manager depends on how the
    // provider is scoped.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<LiveIndexActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new LiveIndexActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  /**
   * Injects the pageStatisticsManager of a {@link LiveIndexActivity}.
   */
  public static void injectPageStatisticsManager(LiveIndexActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    // Plain field write, so the field cannot be private.
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
