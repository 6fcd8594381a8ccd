/*
 * Creates MainViewModel objects for Dagger from two providers, one for CxApiRepository and one for
 * NewApiRepository. create() stores both providers. Each get() takes one value from each provider
 * and passes them to newInstance, which calls the constructor with the Cx repository first.
 */
package com.fenvonix.teacher.ui;

import com.fenvonix.teacher.data.repository.CxApiRepository;
import com.fenvonix.teacher.data.repository.NewApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  private final Provider<NewApiRepository> newApiRepositoryProvider;

  private MainViewModel_Factory(Provider<CxApiRepository> repositoryProvider,
      Provider<NewApiRepository> newApiRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.newApiRepositoryProvider = newApiRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached here, so each call builds a separate MainViewModel with freshly requested
    // repositories.
    return newInstance(repositoryProvider.get(), newApiRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<CxApiRepository> repositoryProvider,
      Provider<NewApiRepository> newApiRepositoryProvider) {
    return new MainViewModel_Factory(repositoryProvider, newApiRepositoryProvider);
  }

  /**
   * Swapping the argument order would not compile, because the two parameters have distinct types.
   */
  public static MainViewModel newInstance(CxApiRepository repository,
      NewApiRepository newApiRepository) {
    return new MainViewModel(repository, newApiRepository);
  }
}
