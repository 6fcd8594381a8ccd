/*
 * Fills the pageStatisticsManager field of a SelectTextbookSearchActivity. create() keeps a
 * provider. Each injectMembers() takes one manager from that provider and hands it to
 * injectPageStatisticsManager(), which assigns the field.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectTextbookSearchActivity_MembersInjector implements MembersInjector<SelectTextbookSearchActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private SelectTextbookSearchActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(SelectTextbookSearchActivity instance) {
    // The provider is queried on every call, so injecting the same activity twice may replace the
    // manager with a different one if the provider is unscoped.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<SelectTextbookSearchActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new SelectTextbookSearchActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  /**
   * Public and static, so the field can be set without a provider. It is a plain assignment with
   * no null check.
   */
  public static void injectPageStatisticsManager(SelectTextbookSearchActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
