/*
 * Dagger factory that supplies HelperService from NetworkModule: get() hands the stored module to
 * the static helperService, which calls the module's helperService method.
 */
package com.fenvonix.student.mvvm.di;

import com.fenvonix.student.mvvm.data.api.HelperService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_HelperServiceFactory implements Factory<HelperService> {
  private final NetworkModule module;

  public NetworkModule_HelperServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HelperService get() {
    return helperService(module);
  }

  public static NetworkModule_HelperServiceFactory create(NetworkModule module) {
    return new NetworkModule_HelperServiceFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
   * never yields a null service.
   */
  public static HelperService helperService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.helperService());
  }
}
