/*
 * Fills the three manager fields of a TeacherApplication from Dagger providers. The create method
 * stores the providers in a new injector. At injection time, injectMembers asks each provider for
 * a value and passes it to a static setter that assigns the matching field directly. The static
 * setters can also be called on their own with values already in hand, which skips the providers.
 */
package com.fenvonix.teacher;

import com.drarero.base.manager.AppInfoManager;
import com.drarero.base.manager.DeviceIdManager;
import com.drarero.base.manager.UserInfoManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeacherApplication_MembersInjector implements MembersInjector<TeacherApplication> {
  private final Provider<UserInfoManager> userManagerProvider;

  private final Provider<AppInfoManager> appInfoManagerProvider;

  private final Provider<DeviceIdManager> deviceIdManagerProvider;

  // Private, so instances are made only through create.
  private TeacherApplication_MembersInjector(Provider<UserInfoManager> userManagerProvider,
      Provider<AppInfoManager> appInfoManagerProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.appInfoManagerProvider = appInfoManagerProvider;
    this.deviceIdManagerProvider = deviceIdManagerProvider;
  }

  @Override
  public void injectMembers(TeacherApplication instance) {
    // Providers are asked only when a TeacherApplication is handed in, once per field per call,
    // and the fields are set in the order user, app info, device id.
    injectUserManager(instance, userManagerProvider.get());
    injectAppInfoManager(instance, appInfoManagerProvider.get());
    injectDeviceIdManager(instance, deviceIdManagerProvider.get());
  }

  public static MembersInjector<TeacherApplication> create(
      Provider<UserInfoManager> userManagerProvider, Provider<AppInfoManager> appInfoManagerProvider,
      Provider<DeviceIdManager> deviceIdManagerProvider) {
    return new TeacherApplication_MembersInjector(userManagerProvider, appInfoManagerProvider, deviceIdManagerProvider);
  }

  // Direct field write, so TeacherApplication.userManager must be visible to this package; a null
  // argument is stored as null.
  public static void injectUserManager(TeacherApplication instance, UserInfoManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAppInfoManager(TeacherApplication instance,
      AppInfoManager appInfoManager) {
    instance.appInfoManager = appInfoManager;
  }

  public static void injectDeviceIdManager(TeacherApplication instance,
      DeviceIdManager deviceIdManager) {
    instance.deviceIdManager = deviceIdManager;
  }
}
