/*
 * Builds BookListViewModel instances for Dagger from a provider of CxApiRepository. The get method
 * takes a repository from the stored provider and hands it to newInstance, which runs the
 * constructor. The static create method wraps a supplied provider in a new factory.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookListViewModel_Factory implements Factory<BookListViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public BookListViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Each call fetches from the provider again and constructs a new view model, since nothing is
  // cached here.
  @Override
  public BookListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BookListViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new BookListViewModel_Factory(repositoryProvider);
  }

  public static BookListViewModel newInstance(CxApiRepository repository) {
    return new BookListViewModel(repository);
  }
}
