/*
 * Fills the pageStatisticsManager field of a SelectTextbookActivity. create() stores a provider.
 * Each injectMembers() call takes one PageStatisticsManager from that provider and assigns it
 * through the static injectPageStatisticsManager().
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectTextbookActivity_MembersInjector implements MembersInjector<SelectTextbookActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private SelectTextbookActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(SelectTextbookActivity instance) {
    // Runs once per activity instance; the provider's scope decides whether different activities
    // receive the same manager.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<SelectTextbookActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new SelectTextbookActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  /**
   * Writes the field directly, so pageStatisticsManager must be visible from this package. The
   * field stays unset until injection runs.
   */
  public static void injectPageStatisticsManager(SelectTextbookActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
