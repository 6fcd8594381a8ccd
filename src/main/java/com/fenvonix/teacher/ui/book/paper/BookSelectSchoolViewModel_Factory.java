/*
 * Builds BookSelectSchoolViewModel instances from a single TeacherAppApiRepository provider.
 * create stores the provider, get pulls a repository from it on each call, and newInstance passes
 * that repository to the constructor.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookSelectSchoolViewModel_Factory implements Factory<BookSelectSchoolViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private BookSelectSchoolViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookSelectSchoolViewModel get() {
    // Each call yields a new view model; repository sharing follows the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static BookSelectSchoolViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new BookSelectSchoolViewModel_Factory(repositoryProvider);
  }

  public static BookSelectSchoolViewModel newInstance(TeacherAppApiRepository repository) {
    return new BookSelectSchoolViewModel(repository);
  }
}
