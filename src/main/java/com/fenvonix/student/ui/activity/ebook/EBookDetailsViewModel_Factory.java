/*
 * Builds EBookDetailsViewModel instances for Dagger from two providers, one for DownloadRepository
 * and one for CxApiRepository. Each get() pulls one value from each provider and constructs a new
 * view model. The static create wraps both providers, while newInstance builds directly from
 * repositories already resolved.
 */
package com.fenvonix.student.ui.activity.ebook;

import com.fenvonix.student.data.repository.CxApiRepository;
import com.fenvonix.student.data.repository.DownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EBookDetailsViewModel_Factory implements Factory<EBookDetailsViewModel> {
  private final Provider<DownloadRepository> repositoryProvider;

  private final Provider<CxApiRepository> cxRepositoryProvider;

  public EBookDetailsViewModel_Factory(Provider<DownloadRepository> repositoryProvider,
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public EBookDetailsViewModel get() {
    // The constructor takes the download repository first and the CxApiRepository second, matching
    // newInstance's parameter order.
    return newInstance(repositoryProvider.get(), cxRepositoryProvider.get());
  }

  public static EBookDetailsViewModel_Factory create(
      Provider<DownloadRepository> repositoryProvider,
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new EBookDetailsViewModel_Factory(repositoryProvider, cxRepositoryProvider);
  }

  public static EBookDetailsViewModel newInstance(DownloadRepository repository,
      CxApiRepository cxRepository) {
    return new EBookDetailsViewModel(repository, cxRepository);
  }
}
