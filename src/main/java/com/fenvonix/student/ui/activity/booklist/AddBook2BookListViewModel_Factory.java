/*
 * Builds AddBook2BookListViewModel instances for Dagger from a Provider of CxApiRepository. The
 * get method resolves the provider and passes the repository to newInstance, which calls the view
 * model constructor directly.
 */
package com.fenvonix.student.ui.activity.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBook2BookListViewModel_Factory implements Factory<AddBook2BookListViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public AddBook2BookListViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBook2BookListViewModel get() {
    // The provider is asked on every call, so each get creates a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static AddBook2BookListViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    // Only stores the provider; resolution waits for get.
    return new AddBook2BookListViewModel_Factory(repositoryProvider);
  }

  public static AddBook2BookListViewModel newInstance(CxApiRepository repository) {
    return new AddBook2BookListViewModel(repository);
  }
}
