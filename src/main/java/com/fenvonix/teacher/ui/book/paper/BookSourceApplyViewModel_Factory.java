/*
 * Builds BookSourceApplyViewModel instances from a single CxglCourseResV1ApiRepository provider.
 * create stores the provider; each get call pulls a repository from it and hands it to the
 * constructor through newInstance.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.repository.teacher.CxglCourseResV1ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookSourceApplyViewModel_Factory implements Factory<BookSourceApplyViewModel> {
  private final Provider<CxglCourseResV1ApiRepository> repositoryProvider;

  private BookSourceApplyViewModel_Factory(
      Provider<CxglCourseResV1ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookSourceApplyViewModel get() {
    // Every call builds a new view model; whether the repository is shared follows the provider's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static BookSourceApplyViewModel_Factory create(
      Provider<CxglCourseResV1ApiRepository> repositoryProvider) {
    return new BookSourceApplyViewModel_Factory(repositoryProvider);
  }

  public static BookSourceApplyViewModel newInstance(CxglCourseResV1ApiRepository repository) {
    return new BookSourceApplyViewModel(repository);
  }
}
