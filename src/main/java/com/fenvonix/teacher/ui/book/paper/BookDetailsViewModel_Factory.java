/*
 * Builds BookDetailsViewModel instances for the dependency graph from two repository providers.
 * create stores the providers. Each get call pulls one TeacherAppApiRepository and one
 * CxglBooklistApiRepository and passes them, in that order, to the constructor through
 * newInstance.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.repository.teacher.CxglBooklistApiRepository;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookDetailsViewModel_Factory implements Factory<BookDetailsViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private final Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider;

  private BookDetailsViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cxglBooklistApiRepositoryProvider = cxglBooklistApiRepositoryProvider;
  }

  @Override
  public BookDetailsViewModel get() {
    // Both providers are queried on every get, so each view model may or may not share
    // repositories with others, depending on how the providers are scoped.
    return newInstance(repositoryProvider.get(), cxglBooklistApiRepositoryProvider.get());
  }

  public static BookDetailsViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider) {
    return new BookDetailsViewModel_Factory(repositoryProvider, cxglBooklistApiRepositoryProvider);
  }

  // Static, so code that already holds both repositories can build the view model without a
  // factory instance; the argument order must match the constructor.
  public static BookDetailsViewModel newInstance(TeacherAppApiRepository repository,
      CxglBooklistApiRepository cxglBooklistApiRepository) {
    return new BookDetailsViewModel(repository, cxglBooklistApiRepository);
  }
}
