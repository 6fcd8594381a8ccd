/*
 * Dagger members injector that fills the pageStatisticsManager field of an EbookIndexActivity.
 * create wraps a provider, injectMembers takes a value from that provider on each call, and the
 * static setter writes it into the activity.
 */
package com.fenvonix.teacher.ui.ebook;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EbookIndexActivity_MembersInjector implements MembersInjector<EbookIndexActivity> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private EbookIndexActivity_MembersInjector(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public void injectMembers(EbookIndexActivity instance) {
    // The provider is asked again on every injection, so whether instances are shared depends on
    // the provider, not on this class.
    injectPageStatisticsManager(instance, pageStatisticsManagerProvider.get());
  }

  public static MembersInjector<EbookIndexActivity> create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new EbookIndexActivity_MembersInjector(pageStatisticsManagerProvider);
  }

  public static void injectPageStatisticsManager(EbookIndexActivity instance,
      PageStatisticsManager pageStatisticsManager) {
    instance.pageStatisticsManager = pageStatisticsManager;
  }
}
