/*
 * Dagger factory that obtains PbApiService from NetworkModule.pbApiService on each get call. Only
 * the module is stored, so nothing is cached here, and checkNotNullFromProvides throws a
 * NullPointerException if the module method returns null.
 */
package com.fenvonix.student.di;

import com.fenvonix.student.data.api.PbApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_PbApiServiceFactory implements Factory<PbApiService> {
  private final NetworkModule module;

  public NetworkModule_PbApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @
  Override
  public PbApiService get() {
    return pbApiService(module);
  }

  public static NetworkModule_PbApiServiceFactory create(NetworkModule module) {
    return new NetworkModule_PbApiServiceFactory(module);
  }

  public static PbApiService pbApiService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pbApiService());
  }
}
