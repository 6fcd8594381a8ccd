/*
 * Builds BookListSearchViewModel instances for Dagger from a CxApiRepository provider, which it
 * queries again on each get.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookListSearchViewModel_Factory implements Factory<BookListSearchViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public BookListSearchViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookListSearchViewModel get() {
    // Each call returns a new view model; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static BookListSearchViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new BookListSearchViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds directly from a repository, bypassing the provider.
   */
  public static BookListSearchViewModel newInstance(CxApiRepository repository) {
    return new BookListSearchViewModel(repository);
  }
}
