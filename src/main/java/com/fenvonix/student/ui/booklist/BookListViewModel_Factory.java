/*
 * Creates BookListViewModel objects for Dagger. The constructor and create just store the
 * provider. get pulls a CxApiRepository from it each time and passes it to newInstance, which
 * constructs a new view model.
 */
package com.fenvonix.student.ui.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookListViewModel_Factory implements Factory<BookListViewModel> {
  /**
   * Resolved per get call, never in the constructor.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public BookListViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BookListViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new BookListViewModel_Factory(repositoryProvider);
  }

  public static BookListViewModel newInstance(CxApiRepository repository) {
    return new BookListViewModel(repository);
  }
}
