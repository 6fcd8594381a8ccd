/*
 * Provides W3ApiService for Dagger by calling NetworkModule.w3Service every time get runs, keeping
 * no cached instance. checkNotNullFromProvides guards the result, throwing a NullPointerException
 * when the module returns null.
 */
package com.fenvonix.student.di;

import com.fenvonix.student.data.api.W3ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_W3ServiceFactory implements Factory<W3ApiService> {
  private final NetworkModule module;

  public NetworkModule_W3ServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @
  Override
  public W3ApiService get() {
    return w3Service(module);
  }

  public static NetworkModule_W3ServiceFactory create(NetworkModule module) {
    return new NetworkModule_W3ServiceFactory(module);
  }

  public static W3ApiService w3Service(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.w3Service());
  }
}
