/*
 * Builds PurchasedResourcesViewModel instances for Dagger from two dependencies. get() reads a
 * CxApiRepository and a DownloadRepository from their providers and passes both to newInstance,
 * creating a new view model on every call.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;
import com.fenvonix.student.mvvm.data.repository.DownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasedResourcesViewModel_Factory implements Factory<PurchasedResourcesViewModel> {
  /**
   * This provider and downloadRepositoryProvider are both queried on each get() call.
   */
  private final Provider<CxApiRepository> cxApiRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public PurchasedResourcesViewModel_Factory(Provider<CxApiRepository> cxApiRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.cxApiRepositoryProvider = cxApiRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public PurchasedResourcesViewModel get() {
    // Arguments are passed in constructor order: the CxApiRepository first, then the
    // DownloadRepository. Swapping the providers here would not compile, because their types
    // differ.
    return newInstance(cxApiRepositoryProvider.get(), downloadRepositoryProvider.get());
  }

  public static PurchasedResourcesViewModel_Factory create(
      Provider<CxApiRepository> cxApiRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    // The parameter order matches the constructor: the CxApiRepository provider first, then the
    // DownloadRepository provider.
    return new PurchasedResourcesViewModel_Factory(cxApiRepositoryProvider, downloadRepositoryProvider);
  }

  /**
   * get() also goes through this path, and code holding both repositories can construct the view
   * model here without providers.
   */
  public static PurchasedResourcesViewModel newInstance(CxApiRepository cxApiRepository,
      DownloadRepository downloadRepository) {
    return new PurchasedResourcesViewModel(cxApiRepository, downloadRepository);
  }
}
