/*
 * Creates BookSelectOrderStateViewModel objects for Dagger: the factory stores a provider of the
 * teacher API repository, and each get call takes a repository from it and passes it through
 * newInstance to the view model constructor, giving a new view model per call.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookSelectOrderStateViewModel_Factory implements Factory<BookSelectOrderStateViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private BookSelectOrderStateViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookSelectOrderStateViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Stores the provider only; no repository is requested until get is called.
   */
  public static BookSelectOrderStateViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new BookSelectOrderStateViewModel_Factory(repositoryProvider);
  }

  public static BookSelectOrderStateViewModel newInstance(TeacherAppApiRepository repository) {
    return new BookSelectOrderStateViewModel(repository);
  }
}
