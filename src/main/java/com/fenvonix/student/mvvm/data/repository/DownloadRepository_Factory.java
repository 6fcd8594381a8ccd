/*
 * Dagger factory for DownloadRepository: get() asks downloadFileServiceProvider for a
 * DownloadFileService and hands it to newInstance, which builds a new repository each time it is
 * called.
 */
package com.fenvonix.student.mvvm.data.repository;

import com.fenvonix.student.mvvm.data.api.DownloadFileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadRepository_Factory implements Factory<DownloadRepository> {
  /**
   * Held as a Provider so the service is resolved lazily at every get() call instead of once when
   * the factory is created.
   */
  private final Provider<DownloadFileService> downloadFileServiceProvider;

  public DownloadRepository_Factory(Provider<DownloadFileService> downloadFileServiceProvider) {
    this.downloadFileServiceProvider = downloadFileServiceProvider;
  }

  @Override
  public DownloadRepository get() {
    return newInstance(downloadFileServiceProvider.get());
  }

  public static DownloadRepository_Factory create(
      Provider<DownloadFileService> downloadFileServiceProvider) {
    return new DownloadRepository_Factory(downloadFileServiceProvider);
  }

  /**
   * Constructs the repository directly from a service the caller already has, without going
   * through the provider.
   */
  public static DownloadRepository newInstance(DownloadFileService downloadFileService) {
    return new DownloadRepository(downloadFileService);
  }
}
