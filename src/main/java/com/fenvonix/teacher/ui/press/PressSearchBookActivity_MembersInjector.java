/*
 * Sets PressSearchBookActivity's page statistics field. create wraps a provider, and injectMembers
 * requests a manager from it and hands it to the static setter.
 */
package com.fenvonix.teacher.ui.press;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PressSearchBookActivity_MembersInjector implements MembersInjector<PressSearchBookActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  // Private constructor; obtain injectors through create.
  private PressSearchBookActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(PressSearchBookActivity instance) {
    // A fresh get on every injection, so a second injection overwrites the field with the
    // provider's current result.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<PressSearchBookActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new PressSearchBookActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(PressSearchBookActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    // Assigns the field directly, so the field cannot be private and must stay accessible within
    // this package.
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
