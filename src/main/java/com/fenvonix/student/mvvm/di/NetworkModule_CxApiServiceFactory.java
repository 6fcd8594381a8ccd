/*
 * Dagger factory that supplies CxApiService from NetworkModule: get() forwards the stored module
 * to the static cxApiService, which calls the module's method of the same name.
 */
package com.fenvonix.student.mvvm.di;

import com.fenvonix.student.mvvm.data.api.CxApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_CxApiServiceFactory implements Factory<CxApiService> {
  private final NetworkModule module;

  public NetworkModule_CxApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CxApiService get() {
    return cxApiService(module);
  }

  public static NetworkModule_CxApiServiceFactory create(NetworkModule module) {
    return new NetworkModule_CxApiServiceFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
   * get() never hands out a null service.
   */
  public static CxApiService cxApiService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.cxApiService());
  }
}
