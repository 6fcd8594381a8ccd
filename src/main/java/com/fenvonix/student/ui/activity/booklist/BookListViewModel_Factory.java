/*
 * Builds BookListViewModel instances for Dagger from a Provider of CxApiRepository. The get method
 * resolves the provider and passes the repository to newInstance, which calls the view model
 * constructor directly.
 */
package com.fenvonix.student.ui.activity.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookListViewModel_Factory implements Factory<BookListViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public BookListViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookListViewModel get() {
    // The provider is asked on each call, so every get returns a separate view model.
    return newInstance(repositoryProvider.get());
  }

  public static BookListViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    // Only stores the provider; resolution waits for get.
    return new BookListViewModel_Factory(repositoryProvider);
  }

  public static BookListViewModel newInstance(CxApiRepository repository) {
    return new BookListViewModel(repository);
  }
}
