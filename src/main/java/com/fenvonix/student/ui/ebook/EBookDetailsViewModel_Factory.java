/*
 * Dagger factory for EBookDetailsViewModel, which needs two repositories. get pulls a
 * DownloadRepository and a CxApiRepository from their providers and hands both to newInstance,
 * producing a new view model on each call.
 */
package com.fenvonix.student.ui.ebook;

import com.fenvonix.teacher.data.repository.CxApiRepository;
import com.fenvonix.teacher.data.repository.DownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EBookDetailsViewModel_Factory implements Factory<EBookDetailsViewModel> {
  private final Provider<DownloadRepository> repositoryProvider;

  private final Provider<CxApiRepository> cxRepositoryProvider;

  // Argument order matters: the DownloadRepository provider comes first in this constructor,
  // create and newInstance, and the CxApiRepository comes second.
  public EBookDetailsViewModel_Factory(Provider<DownloadRepository> repositoryProvider,
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public EBookDetailsViewModel get() {
    return newInstance(repositoryProvider.get(), cxRepositoryProvider.get());
  }

  public static EBookDetailsViewModel_Factory create(
      Provider<DownloadRepository> repositoryProvider,
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new EBookDetailsViewModel_Factory(repositoryProvider, cxRepositoryProvider);
  }

  // Builds the view model directly from repositories already in hand, in the same order.
  public static EBookDetailsViewModel newInstance(DownloadRepository repository,
      CxApiRepository cxRepository) {
    return new EBookDetailsViewModel(repository, cxRepository);
  }
}
