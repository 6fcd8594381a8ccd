/*
 * Builds PressHomepageViewModel instances for Dagger from a provider of CxApiRepository. The get
 * method pulls a repository from the stored provider and passes it to newInstance, which calls the
 * constructor. The static create method wraps a given provider in a new factory.
 */
package com.fenvonix.student.mvvm.ui.press;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PressHomepageViewModel_Factory implements Factory<PressHomepageViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public PressHomepageViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Each call asks the provider again and constructs a fresh view model, because nothing is cached
  // in this factory.
  @Override
  public PressHomepageViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PressHomepageViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new PressHomepageViewModel_Factory(repositoryProvider);
  }

  public static PressHomepageViewModel newInstance(CxApiRepository repository) {
    return new PressHomepageViewModel(repository);
  }
}
