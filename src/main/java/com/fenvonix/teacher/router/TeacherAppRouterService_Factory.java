/*
 * Dagger factory for TeacherAppRouterService, whose one dependency is a PageStatisticsManager. The
 * create method wraps the given provider in a new factory. Each get() asks the provider for a
 * manager at that moment and passes it to newInstance, which calls the constructor, so every get()
 * yields a new service.
 */
package com.fenvonix.teacher.router;

import com.drarero.network.statistics.PageStatisticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeacherAppRouterService_Factory implements Factory<TeacherAppRouterService> {
  private final Provider<PageStatisticsManager> pageStatisticsManagerProvider;

  private TeacherAppRouterService_Factory(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    this.pageStatisticsManagerProvider = pageStatisticsManagerProvider;
  }

  @Override
  public TeacherAppRouterService get() {
    return newInstance(pageStatisticsManagerProvider.get());
  }

  public static TeacherAppRouterService_Factory create(
      Provider<PageStatisticsManager> pageStatisticsManagerProvider) {
    return new TeacherAppRouterService_Factory(pageStatisticsManagerProvider);
  }

  // Can be called directly with a manager already in hand to build a service without a provider.
  public static TeacherAppRouterService newInstance(
      PageStatisticsManager pageStatisticsManager) {
    return new TeacherAppRouterService(pageStatisticsManager);
  }
}
