/*
 * Supplies DownloadFileService to the Dagger graph by delegating to NetworkModule.downloadService.
 * The factory keeps only the module reference, so each get call asks the module again; a null from
 * the module is rejected by checkNotNullFromProvides with a NullPointerException.
 */
package com.fenvonix.student.di;

import com.fenvonix.student.data.api.DownloadFileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_DownloadServiceFactory implements Factory<DownloadFileService> {
  private final NetworkModule module;

  public NetworkModule_DownloadServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @
  Override
  public DownloadFileService get() {
    return downloadService(module);
  }

  public static NetworkModule_DownloadServiceFactory create(NetworkModule module) {
    return new NetworkModule_DownloadServiceFactory(module);
  }

  public static DownloadFileService downloadService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.downloadService());
  }
}
