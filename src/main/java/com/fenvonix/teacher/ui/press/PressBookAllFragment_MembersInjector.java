/*
 * Fills PressBookAllFragment's page statistics field. create wraps a provider, and injectMembers
 * pulls a manager from it and stores it through the static setter.
 */
package com.fenvonix.teacher.ui.press;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PressBookAllFragment_MembersInjector implements MembersInjector<PressBookAllFragment> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  // Private, so instances come only through create.
  private PressBookAllFragment_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(PressBookAllFragment instance) {
    // Provider get runs on each injection; a repeated injection overwrites the field with the
    // provider's current result.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<PressBookAllFragment> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new PressBookAllFragment_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(PressBookAllFragment instance,
      PageStatisticsManager pageStatisticsManager) {
    // A direct field write: the field must be accessible from this package and must not be
    // private.
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
