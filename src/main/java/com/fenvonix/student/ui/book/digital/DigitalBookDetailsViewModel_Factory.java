/*
 * Dagger Factory that builds DigitalBookDetailsViewModel: create stores a CxApiRepository
 * provider, and get asks that provider for a repository and hands it to newInstance, which runs
 * the constructor.
 */
package com.fenvonix.student.ui.book.digital;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalBookDetailsViewModel_Factory implements Factory<DigitalBookDetailsViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public DigitalBookDetailsViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DigitalBookDetailsViewModel get() {
    // Each call builds a new view model; whether the repository is shared depends on how the
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static DigitalBookDetailsViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new DigitalBookDetailsViewModel_Factory(repositoryProvider);
  }

  public static DigitalBookDetailsViewModel newInstance(CxApiRepository repository) {
    return new DigitalBookDetailsViewModel(repository);
  }
}
