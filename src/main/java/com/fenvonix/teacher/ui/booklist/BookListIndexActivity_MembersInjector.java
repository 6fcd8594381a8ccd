/*
 * Fills the pageStatisticsManager field of an already created BookListIndexActivity. create()
 * captures a provider. injectMembers fetches one PageStatisticsManager from it per call and hands
 * it to the static injectPageStatisticsManager, which assigns the field.
 */
package com.fenvonix.teacher.ui.booklist;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BookListIndexActivity_MembersInjector implements MembersInjector<BookListIndexActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private BookListIndexActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(BookListIndexActivity instance) {
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<BookListIndexActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new BookListIndexActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(BookListIndexActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    // This is a direct field write, so the field must be visible from this package. Any value set
    // earlier is overwritten.
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
