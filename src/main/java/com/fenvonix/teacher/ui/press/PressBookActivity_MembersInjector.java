/*
 * Fills PressBookActivity's page statistics field. create wraps a provider, and injectMembers
 * takes a manager from it and assigns it through the static setter.
 */
package com.fenvonix.teacher.ui.press;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PressBookActivity_MembersInjector implements MembersInjector<PressBookActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  // Private, so instances come only through create.
  private PressBookActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(PressBookActivity instance) {
    // Calls get on every injection, so injecting the same activity again replaces the field with
    // whatever the provider returns then.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<PressBookActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new PressBookActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(PressBookActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    // Writes the field directly, so the field must stay visible within this package rather than
    // private.
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
