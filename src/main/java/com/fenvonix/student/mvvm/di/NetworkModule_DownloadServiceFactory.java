/*
 * Dagger factory that supplies DownloadFileService from NetworkModule: get() passes the stored
 * module to the static downloadService, which calls the module's downloadService method on each
 * request.
 */
package com.fenvonix.student.mvvm.di;

import com.fenvonix.student.mvvm.data.api.DownloadFileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_DownloadServiceFactory implements Factory<DownloadFileService> {
  private final NetworkModule module;

  public NetworkModule_DownloadServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DownloadFileService get() {
    return downloadService(module);
  }

  public static NetworkModule_DownloadServiceFactory create(NetworkModule module) {
    return new NetworkModule_DownloadServiceFactory(module);
  }

  /**
   * A null return from the module fails here with a NullPointerException through
   * checkNotNullFromProvides, so a null service never reaches any consumer.
   */
  public static DownloadFileService downloadService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.downloadService());
  }
}
