/*
 * Dagger factory for TeacherDeviceIdPrivacyProvider that needs no inputs. Each get() returns a new
 * provider object, and create() returns one factory shared by all callers.
 */
package com.fenvonix.teacher.config;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeacherDeviceIdPrivacyProvider_Factory implements Factory<TeacherDeviceIdPrivacyProvider> {
  @Override
  public TeacherDeviceIdPrivacyProvider get() {
    return newInstance();
  }

  public static TeacherDeviceIdPrivacyProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeacherDeviceIdPrivacyProvider newInstance() {
    return new TeacherDeviceIdPrivacyProvider();
  }

  // Relies on class initialization of this nested holder to build the shared factory once, on
  // first use.
  private static final class InstanceHolder {
    static final TeacherDeviceIdPrivacyProvider_Factory INSTANCE = new TeacherDeviceIdPrivacyProvider_Factory();
  }
}
