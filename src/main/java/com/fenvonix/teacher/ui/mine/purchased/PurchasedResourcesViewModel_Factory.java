/*
 * Builds PurchasedResourcesViewModel instances from three repositories. create stores a
 * CxApiRepository provider, a DownloadRepository provider and a NewApiRepository provider. Each
 * get call takes one instance from each provider and passes them to newInstance, which calls the
 * view model constructor. Callers can also use newInstance directly with repositories they already
 * hold, and skip the providers.
 */
package com.fenvonix.teacher.ui.mine.purchased;

import com.fenvonix.teacher.data.repository.CxApiRepository;
import com.fenvonix.teacher.data.repository.DownloadRepository;
import com.fenvonix.teacher.data.repository.NewApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PurchasedResourcesViewModel_Factory implements Factory<PurchasedResourcesViewModel> {
  /**
   * Supplies the first constructor argument.
   */
  private final Provider<CxApiRepository> cxApiRepositoryProvider;

  /**
   * Supplies the second constructor argument.
   */
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  /**
   * Supplies the third constructor argument.
   */
  private final Provider<NewApiRepository> newApiRepositoryProvider;

  private PurchasedResourcesViewModel_Factory(
      Provider<CxApiRepository> cxApiRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<NewApiRepository> newApiRepositoryProvider) {
    this.cxApiRepositoryProvider = cxApiRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.newApiRepositoryProvider = newApiRepositoryProvider;
  }

  @Override
  public PurchasedResourcesViewModel get() {
    // Takes one instance from each provider, in the order CxApiRepository, DownloadRepository,
    // NewApiRepository, which matches the constructor's parameter order. Each call asks all three
    // providers again, so whether view models share these repositories depends on how each
    // provider is scoped.
    return newInstance(cxApiRepositoryProvider.get(), downloadRepositoryProvider.get(), newApiRepositoryProvider.get());
  }

  public static PurchasedResourcesViewModel_Factory create(
      Provider<CxApiRepository> cxApiRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<NewApiRepository> newApiRepositoryProvider) {
    return new PurchasedResourcesViewModel_Factory(cxApiRepositoryProvider, downloadRepositoryProvider, newApiRepositoryProvider);
  }

  /**
   * Arguments go to the constructor unchanged and in the same order. Any change to that
   * constructor's parameter list must be matched here and in get.
   */
  public static PurchasedResourcesViewModel newInstance(CxApiRepository cxApiRepository,
      DownloadRepository downloadRepository, NewApiRepository newApiRepository) {
    return new PurchasedResourcesViewModel(cxApiRepository, downloadRepository, newApiRepository);
  }
}
