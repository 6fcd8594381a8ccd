/*
 * Creates BookSelectCourseDetailsViewModel objects for Dagger: the factory holds a provider of the
 * teacher API repository, and each get call fetches a repository from it and passes it through
 * newInstance to the view model constructor, so every call yields a new view model.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookSelectCourseDetailsViewModel_Factory implements Factory<BookSelectCourseDetailsViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private BookSelectCourseDetailsViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookSelectCourseDetailsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the provider only; nothing is fetched from it until get is called.
   */
  public static BookSelectCourseDetailsViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new BookSelectCourseDetailsViewModel_Factory(repositoryProvider);
  }

  public static BookSelectCourseDetailsViewModel newInstance(TeacherAppApiRepository repository) {
    return new BookSelectCourseDetailsViewModel(repository);
  }
}
