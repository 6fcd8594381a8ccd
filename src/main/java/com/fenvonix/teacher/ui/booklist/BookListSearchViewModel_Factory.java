/*
 * Builds BookListSearchViewModel from one CxglBooklistApiRepository. get() pulls the repository
 * from the stored provider on each call and passes it to newInstance, which runs the constructor.
 */
package com.fenvonix.teacher.ui.booklist;

import com.drarero.network.repository.teacher.CxglBooklistApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookListSearchViewModel_Factory implements Factory<BookListSearchViewModel> {
  private final Provider<CxglBooklistApiRepository> repositoryProvider;

  private BookListSearchViewModel_Factory(
      Provider<CxglBooklistApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookListSearchViewModel get() {
    // Each call yields a separate view model, because the provider is consulted anew every time.
    return newInstance(repositoryProvider.get());
  }

  public static BookListSearchViewModel_Factory create(
      Provider<CxglBooklistApiRepository> repositoryProvider) {
    return new BookListSearchViewModel_Factory(repositoryProvider);
  }

  public static BookListSearchViewModel newInstance(CxglBooklistApiRepository repository) {
    return new BookListSearchViewModel(repository);
  }
}
