/*
 * Dagger factory for BookDetailsUserCase: each get() asks repositoryProvider for a CxApiRepository
 * and passes it to newInstance, which constructs a new use case on every call.
 */
package com.fenvonix.student.mvvm.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDetailsUserCase_Factory implements Factory<BookDetailsUserCase> {
  /**
   * Kept as a Provider so the repository is fetched at each get(), not when the factory is built.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public BookDetailsUserCase_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookDetailsUserCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static BookDetailsUserCase_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new BookDetailsUserCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository already in hand, bypassing the provider.
   */
  public static BookDetailsUserCase newInstance(CxApiRepository repository) {
    return new BookDetailsUserCase(repository);
  }
}
