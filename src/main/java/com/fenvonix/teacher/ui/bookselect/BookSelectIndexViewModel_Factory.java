/*
 * Builds BookSelectIndexViewModel objects for Dagger. create wraps a repository provider, and each
 * get call takes a repository from that provider and passes it to newInstance, which calls the
 * view model constructor.
 */
package com.fenvonix.teacher.ui.bookselect;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookSelectIndexViewModel_Factory implements Factory<BookSelectIndexViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private BookSelectIndexViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookSelectIndexViewModel get() {
    // Asks the provider on every call, so the provider's own scope decides whether the repository
    // instance is shared.
    return newInstance(repositoryProvider.get());
  }

  public static BookSelectIndexViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new BookSelectIndexViewModel_Factory(repositoryProvider);
  }

  public static BookSelectIndexViewModel newInstance(TeacherAppApiRepository repository) {
    return new BookSelectIndexViewModel(repository);
  }
}
