/*
 * Creates PurchasedResourcesViewModel instances for Dagger. The factory keeps the two repository
 * providers it is built with. Each get call takes one repository from each provider and passes
 * both to the view model constructor through newInstance.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;
import com.fenvonix.student.data.repository.DownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasedResourcesViewModel_Factory implements Factory<PurchasedResourcesViewModel> {
  private final Provider<CxApiRepository> cxApiRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public PurchasedResourcesViewModel_Factory(
      Provider<CxApiRepository> cxApiRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.cxApiRepositoryProvider = cxApiRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  /**
   * Both providers are queried on every call, and newInstance builds a fresh view model each time.
   */
  @Override
  public PurchasedResourcesViewModel get() {
    return newInstance(cxApiRepositoryProvider.get(), downloadRepositoryProvider.get());
  }

  /**
   * Static creation path, equivalent to calling the constructor with the same two providers.
   */
  public static PurchasedResourcesViewModel_Factory create(
      Provider<CxApiRepository> cxApiRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    return new PurchasedResourcesViewModel_Factory(cxApiRepositoryProvider, downloadRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready repositories, without going through any provider.
   */
  public static PurchasedResourcesViewModel newInstance(CxApiRepository cxApiRepository,
      DownloadRepository downloadRepository) {
    return new PurchasedResourcesViewModel(cxApiRepository, downloadRepository);
  }
}
