/*
 * Builds BookOrderDetailsViewModel instances from two repositories. create stores a
 * CxApiRepository provider and a PbRepository provider. Each get call takes one instance from each
 * provider and passes both to newInstance, which calls the view model constructor with them in
 * that order.
 */
package com.fenvonix.teacher.ui.mine.purchased;

import com.fenvonix.teacher.data.repository.CxApiRepository;
import com.fenvonix.teacher.data.repository.PbRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookOrderDetailsViewModel_Factory implements Factory<BookOrderDetailsViewModel> {
  /**
   * Supplies the repository passed as the constructor's first argument.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  /**
   * Supplies the repository passed as the constructor's second argument.
   */
  private final Provider<PbRepository> pbRepositoryProvider;

  private BookOrderDetailsViewModel_Factory(Provider<CxApiRepository> repositoryProvider,
      Provider<PbRepository> pbRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pbRepositoryProvider = pbRepositoryProvider;
  }

  @Override
  public BookOrderDetailsViewModel get() {
    // Each provider is asked once per call: the CxApiRepository first, then the PbRepository.
    // Sharing between view models follows the providers' scoping.
    return newInstance(repositoryProvider.get(), pbRepositoryProvider.get());
  }

  public static BookOrderDetailsViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider, Provider<PbRepository> pbRepositoryProvider) {
    return new BookOrderDetailsViewModel_Factory(repositoryProvider, pbRepositoryProvider);
  }

  public static BookOrderDetailsViewModel newInstance(CxApiRepository repository,
      PbRepository pbRepository) {
    return new BookOrderDetailsViewModel(repository, pbRepository);
  }
}
