/*
 * Builds AddBook2BookListSearchViewModel instances for Dagger from a provider of CxApiRepository,
 * asking the provider for a repository again on every get.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBook2BookListSearchViewModel_Factory implements Factory<AddBook2BookListSearchViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public AddBook2BookListSearchViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBook2BookListSearchViewModel get() {
    // Each call yields a new view model; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static AddBook2BookListSearchViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new AddBook2BookListSearchViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without a provider.
   */
  public static AddBook2BookListSearchViewModel newInstance(CxApiRepository repository) {
    return new AddBook2BookListSearchViewModel(repository);
  }
}
