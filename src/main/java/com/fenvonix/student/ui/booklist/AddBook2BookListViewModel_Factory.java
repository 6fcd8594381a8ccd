/*
 * Creates AddBook2BookListViewModel objects for Dagger. The provider is only stored at
 * construction. Each get call asks it for a CxApiRepository and builds a new view model through
 * newInstance.
 */
package com.fenvonix.student.ui.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBook2BookListViewModel_Factory implements Factory<AddBook2BookListViewModel> {
  /**
   * Not resolved in the constructor, so the repository is looked up only when get is called.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public AddBook2BookListViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBook2BookListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddBook2BookListViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new AddBook2BookListViewModel_Factory(repositoryProvider);
  }

  public static AddBook2BookListViewModel newInstance(CxApiRepository repository) {
    return new AddBook2BookListViewModel(repository);
  }
}
