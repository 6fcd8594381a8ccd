/*
 * Dagger factory for TeacherStatisticsSessionProvider with no dependencies. Every get() constructs
 * a fresh session provider, while create() hands out the single factory instance.
 */
package com.fenvonix.teacher.config;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeacherStatisticsSessionProvider_Factory implements Factory<TeacherStatisticsSessionProvider> {
  @Override
  public TeacherStatisticsSessionProvider get() {
    return newInstance();
  }

  public static TeacherStatisticsSessionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeacherStatisticsSessionProvider newInstance() {
    return new TeacherStatisticsSessionProvider();
  }

  // The nested holder delays building the shared factory until create() first touches it, and the
  // JVM builds it exactly once.
  private static final class InstanceHolder {
    static final TeacherStatisticsSessionProvider_Factory INSTANCE = new TeacherStatisticsSessionProvider_Factory();
  }
}
