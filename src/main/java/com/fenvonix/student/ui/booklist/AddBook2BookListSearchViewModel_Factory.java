/*
 * Creates AddBook2BookListSearchViewModel objects for Dagger. Construction and create only keep
 * the provider. Every get call fetches a CxApiRepository from it and passes that to newInstance,
 * so each call returns a new view model.
 */
package com.fenvonix.student.ui.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBook2BookListSearchViewModel_Factory implements Factory<AddBook2BookListSearchViewModel> {
  /**
   * Left unresolved until get runs, so the repository is requested only when a view model is
   * actually built.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public AddBook2BookListSearchViewModel_Factory(
      Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBook2BookListSearchViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddBook2BookListSearchViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new AddBook2BookListSearchViewModel_Factory(repositoryProvider);
  }

  public static AddBook2BookListSearchViewModel newInstance(CxApiRepository repository) {
    return new AddBook2BookListSearchViewModel(repository);
  }
}
