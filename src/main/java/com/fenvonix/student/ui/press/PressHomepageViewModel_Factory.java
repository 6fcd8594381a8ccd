/*
 * Dagger factory for PressHomepageViewModel. Each get() call takes a CxApiRepository from the
 * stored provider and passes it to newInstance, so every call builds a new view model. create only
 * wraps a provider, and newInstance builds a view model straight from a repository without going
 * through the provider.
 */
package com.fenvonix.student.ui.press;

import com.fenvonix.teacher.data.repository.CxApiRepository;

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
