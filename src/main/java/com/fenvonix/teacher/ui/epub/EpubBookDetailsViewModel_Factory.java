/*
 * Builds EpubBookDetailsViewModel instances for Dagger from two providers, one for
 * DownloadRepository and one for CxApiRepository. The create method stores both providers, and
 * each get resolves them and passes the results to newInstance in a fixed order.
 */
package com.fenvonix.teacher.ui.epub;

import com.fenvonix.teacher.data.repository.CxApiRepository;
import com.fenvonix.teacher.data.repository.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EpubBookDetailsViewModel_Factory implements Factory<EpubBookDetailsViewModel> {
  /**
   * Despite its generic name, this provider supplies the DownloadRepository, not the
   * CxApiRepository.
   */
  private final Provider<DownloadRepository> repositoryProvider;

  private final Provider<CxApiRepository> cxRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private EpubBookDetailsViewModel_Factory(Provider<DownloadRepository> repositoryProvider,
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public EpubBookDetailsViewModel get() {
    // Resolves both providers on every call, download repository first, matching the view model
    // constructor's parameter order.
    return newInstance(repositoryProvider.get(), cxRepositoryProvider.get());
  }

  public static EpubBookDetailsViewModel_Factory create(
      Provider<DownloadRepository> repositoryProvider,
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new EpubBookDetailsViewModel_Factory(repositoryProvider, cxRepositoryProvider);
  }

  public static EpubBookDetailsViewModel newInstance(DownloadRepository repository,
      CxApiRepository cxRepository) {
    // The argument order must match the constructor: DownloadRepository first, then
    // CxApiRepository.
    return new EpubBookDetailsViewModel(repository, cxRepository);
  }
}
