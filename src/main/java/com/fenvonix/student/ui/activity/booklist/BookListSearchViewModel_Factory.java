/*
 * Builds BookListSearchViewModel instances for Dagger from a Provider of CxApiRepository. The get
 * method resolves the provider and passes the repository to newInstance, which invokes the view
 * model constructor directly.
 */
package com.fenvonix.student.ui.activity.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookListSearchViewModel_Factory implements Factory<BookListSearchViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public BookListSearchViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookListSearchViewModel get() {
    // The provider is resolved on every call, so each get returns a fresh view model.
    return newInstance(repositoryProvider.get());
  }

  public static BookListSearchViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    // Wraps the provider without resolving it.
    return new BookListSearchViewModel_Factory(repositoryProvider);
  }

  public static BookListSearchViewModel newInstance(CxApiRepository repository) {
    return new BookListSearchViewModel(repository);
  }
}
