/*
 * Builds AddBook2BookListViewModel instances for Dagger, taking the CxApiRepository from a
 * provider each time get is called.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBook2BookListViewModel_Factory implements Factory<AddBook2BookListViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public AddBook2BookListViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBook2BookListViewModel get() {
    // A fresh view model per call; repository sharing is decided by the provider, not here.
    return newInstance(repositoryProvider.get());
  }

  public static AddBook2BookListViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new AddBook2BookListViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already have a repository and need no provider.
   */
  public static AddBook2BookListViewModel newInstance(CxApiRepository repository) {
    return new AddBook2BookListViewModel(repository);
  }
}
