/*
 * Dagger factory that supplies PbApiService from NetworkModule: get() passes the stored module to
 * the static pbApiService, which calls the module's pbApiService method.
 */
package com.fenvonix.student.mvvm.di;

import com.fenvonix.student.mvvm.data.api.PbApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_PbApiServiceFactory implements Factory<PbApiService> {
  private final NetworkModule module;

  public NetworkModule_PbApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PbApiService get() {
    return pbApiService(module);
  }

  public static NetworkModule_PbApiServiceFactory create(NetworkModule module) {
    return new NetworkModule_PbApiServiceFactory(module);
  }

  /**
   * The module's result goes through checkNotNullFromProvides, which throws a NullPointerException
   * on null, so get() never returns a null service.
   */
  public static PbApiService pbApiService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pbApiService());
  }
}
