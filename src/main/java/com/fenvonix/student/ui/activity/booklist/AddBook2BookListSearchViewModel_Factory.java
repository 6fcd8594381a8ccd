/*
 * Builds AddBook2BookListSearchViewModel instances for Dagger from a Provider of CxApiRepository.
 * The get method resolves the provider and passes the repository to newInstance, which calls the
 * view model constructor directly.
 */
package com.fenvonix.student.ui.activity.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBook2BookListSearchViewModel_Factory implements Factory<AddBook2BookListSearchViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public AddBook2BookListSearchViewModel_Factory(
      Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBook2BookListSearchViewModel get() {
    // The provider is queried on each call, so repeated get calls return distinct view models.
    return newInstance(repositoryProvider.get());
  }

  public static AddBook2BookListSearchViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new AddBook2BookListSearchViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so callers can build the view model from an existing repository without a factory
   * instance.
   */
  public static AddBook2BookListSearchViewModel newInstance(CxApiRepository repository) {
    return new AddBook2BookListSearchViewModel(repository);
  }
}
