/*
 * Builds BookOrderDetailsViewModel instances for Dagger from a CxApiRepository provider and a
 * PbRepository provider.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;
import com.fenvonix.student.data.repository.PbRepository;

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

  /**
   * Queries both providers on every call and constructs a new view model each time; whether the
   * repositories are shared depends on their providers' scopes.
   */
  @Override
  public BookOrderDetailsViewModel get() {
    return newInstance(repositoryProvider.get(), pbRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static BookOrderDetailsViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider, Provider<PbRepository> pbRepositoryProvider) {
    return new BookOrderDetailsViewModel_Factory(repositoryProvider, pbRepositoryProvider);
  }

  /**
   * Plain constructor call that needs no providers, with repositories passed in directly.
   */
  public static BookOrderDetailsViewModel newInstance(CxApiRepository repository,
      PbRepository pbRepository) {
    return new BookOrderDetailsViewModel(repository, pbRepository);
  }
}
