/*
 * Builds EBookDetailsViewModel instances for Dagger from two providers, one for DownloadRepository
 * and one for CxApiRepository. The get method pulls one value from each provider and passes both
 * to newInstance, which calls the constructor. The static create method wraps the pair of
 * providers in a new factory.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;
import com.fenvonix.student.mvvm.data.repository.DownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EBookDetailsViewModel_Factory implements Factory<EBookDetailsViewModel> {
  private final Provider<DownloadRepository> repositoryProvider;

  private final Provider<CxApiRepository> cxRepositoryProvider;

  public EBookDetailsViewModel_Factory(Provider<DownloadRepository> repositoryProvider,
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  // Both providers are queried on every call and a new view model is built each time. The
  // arguments keep the constructor's order, with the download repository first and the Cx
  // repository second, so swapping the providers would not compile because their types differ.
  @Override
  public EBookDetailsViewModel get() {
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
