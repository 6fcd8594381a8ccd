/*
 * Dagger factory for CxApiService. Both get and the static cxApiService call the module's
 * cxApiService method on every request and cache nothing. checkNotNullFromProvides turns a null
 * result from the module into a NullPointerException rather than letting it into the graph.
 */
package com.fenvonix.student.di;

import com.fenvonix.student.data.api.CxApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_CxApiServiceFactory implements Factory<CxApiService> {
  private final NetworkModule module;

  public NetworkModule_CxApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @
  Override
  public CxApiService get() {
    return cxApiService(module);
  }

  public static NetworkModule_CxApiServiceFactory create(NetworkModule module) {
    return new NetworkModule_CxApiServiceFactory(module);
  }

  public static CxApiService cxApiService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.cxApiService());
  }
}
