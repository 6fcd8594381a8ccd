/*
 * Fills the pageStatisticsManager field of a BookDetailActivity after the activity exists, rather
 * than through its constructor. create wraps a Provider; each injectMembers call asks that
 * provider for an instance and hands it to the static setter. Whether repeated injections share
 * one manager depends on how the provider is scoped.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookDetailActivity_MembersInjector implements MembersInjector<BookDetailActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private BookDetailActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(BookDetailActivity instance) {
    // The provider is asked again on every call.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<BookDetailActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new BookDetailActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(BookDetailActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    // The field is assigned directly, so it cannot be private to BookDetailActivity.
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
