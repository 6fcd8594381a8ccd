/*
 * Fills the pageStatisticsManager field of an already built NewEditionBookActivity. injectMembers
 * draws one value from the stored provider on each call and assigns it through the static helper,
 * which callers can also use directly without a provider.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewEditionBookActivity_MembersInjector implements MembersInjector<NewEditionBookActivity> {
  // Queried once per injectMembers call, so injecting twice draws from it twice.
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private NewEditionBookActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(NewEditionBookActivity instance) {
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<NewEditionBookActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new NewEditionBookActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  // Assigns the field directly, so it has to stay visible to this package; a null instance throws
  // NullPointerException here.
  public static void injectPageStatisticsManager(NewEditionBookActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
