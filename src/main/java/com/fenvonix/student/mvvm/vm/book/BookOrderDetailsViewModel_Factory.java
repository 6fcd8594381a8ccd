/*
 * Builds BookOrderDetailsViewModel instances for Dagger from two repository providers. create()
 * wraps the providers once. Each get() then takes a CxApiRepository and a PbRepository from them
 * and passes both to newInstance(), which calls the constructor directly.
 */
package com.fenvonix.student.mvvm.vm.book;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;
import com.fenvonix.student.mvvm.data.repository.PbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookOrderDetailsViewModel_Factory implements Factory<BookOrderDetailsViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  private final Provider<PbRepository> pbRepositoryProvider;

  public BookOrderDetailsViewModel_Factory(Provider<CxApiRepository> repositoryProvider,
      Provider<PbRepository> pbRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pbRepositoryProvider = pbRepositoryProvider;
  }

  @Override
  public BookOrderDetailsViewModel get() {
    // Java evaluates arguments left to right, so the CxApiRepository provider is asked before the
    // PbRepository one. A new ViewModel is built on every call. Whether the two repositories are
    // shared between calls depends on how their providers are bound.
    return newInstance(repositoryProvider.get(), pbRepositoryProvider.get());
  }

  public static BookOrderDetailsViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider,
      Provider<PbRepository> pbRepositoryProvider) {
    return new BookOrderDetailsViewModel_Factory(repositoryProvider, pbRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both repositories.
   */
  public static BookOrderDetailsViewModel newInstance(CxApiRepository repository,
      PbRepository pbRepository) {
    return new BookOrderDetailsViewModel(repository, pbRepository);
  }
}
