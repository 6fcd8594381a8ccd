/*
 * Sets the pageStatisticsManager field on an existing NewEditionSearchBookActivity. create stores
 * the provider; injectMembers takes one value from it per call and assigns it through the static
 * helper, which other code can also call directly with a value it already has.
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
public final class NewEditionSearchBookActivity_MembersInjector implements MembersInjector<NewEditionSearchBookActivity> {
  // Drawn from once per injectMembers call rather than when the injector is created.
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private NewEditionSearchBookActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(NewEditionSearchBookActivity instance) {
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<NewEditionSearchBookActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new NewEditionSearchBookActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  // Writes straight into the field, so the field must be reachable from this package; passing a
  // null instance throws NullPointerException.
  public static void injectPageStatisticsManager(NewEditionSearchBookActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
