/*
 * Dagger factory whose get() builds a new TeacherAppParamsProvider on every call, while create()
 * always returns the same shared factory.
 */
package com.fenvonix.teacher.config;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeacherAppParamsProvider_Factory implements Factory<TeacherAppParamsProvider> {
  @Override
  public TeacherAppParamsProvider get() {
    return newInstance();
  }

  public static TeacherAppParamsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeacherAppParamsProvider newInstance() {
    return new TeacherAppParamsProvider();
  }

  // The holder class is initialized on the first create() call, so the single factory is built
  // lazily and only once.
  private static final class InstanceHolder {
    static final TeacherAppParamsProvider_Factory INSTANCE = new TeacherAppParamsProvider_Factory();
  }
}
