/*
 * Sets PressHomepageFragment's page statistics field. create wraps a provider, and injectMembers
 * asks it for a manager and passes the result to the static setter.
 */
package com.fenvonix.teacher.ui.press;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PressHomepageFragment_MembersInjector implements MembersInjector<PressHomepageFragment> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  // Private constructor; create is the only way to obtain an injector.
  private PressHomepageFragment_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(PressHomepageFragment instance) {
    // get is called anew for each injection, so injecting twice replaces the field with the
    // provider's latest result.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<PressHomepageFragment> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new PressHomepageFragment_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(PressHomepageFragment instance,
      PageStatisticsManager pageStatisticsManager) {
    // Assigns the field directly, which requires the field to be visible to this package rather
    // than private.
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
