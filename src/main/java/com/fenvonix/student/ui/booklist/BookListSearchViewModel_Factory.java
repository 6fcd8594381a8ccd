/*
 * Creates BookListSearchViewModel objects for Dagger. create and the constructor only hold on to
 * the provider. Each get call draws a CxApiRepository from it and hands it to newInstance,
 * yielding a fresh view model per call.
 */
package com.fenvonix.student.ui.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookListSearchViewModel_Factory implements Factory<BookListSearchViewModel> {
  /**
   * Queried on every get rather than once at construction.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public BookListSearchViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookListSearchViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BookListSearchViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new BookListSearchViewModel_Factory(repositoryProvider);
  }

  public static BookListSearchViewModel newInstance(CxApiRepository repository) {
    return new BookListSearchViewModel(repository);
  }
}
