/*
 * Builds BookOrderDetailsViewModel instances for Dagger. Each get call pulls a CxApiRepository and
 * a PbRepository from two providers and passes them to the view model's constructor, so every call
 * yields a new view model holding whatever the providers return at that moment.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;
import com.fenvonix.student.data.repository.PbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    return newInstance(repositoryProvider.get(), pbRepositoryProvider.get());
  }

  // Wraps the providers without resolving them; nothing is fetched until get is called.
  public static BookOrderDetailsViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider, Provider<PbRepository> pbRepositoryProvider) {
    return new BookOrderDetailsViewModel_Factory(repositoryProvider, pbRepositoryProvider);
  }

  // Bypasses the providers and takes ready instances, for callers that already hold both
  // repositories.
  public static BookOrderDetailsViewModel newInstance(CxApiRepository repository,
      PbRepository pbRepository) {
    return new BookOrderDetailsViewModel(repository, pbRepository);
  }
}
