/*
 * A Dagger factory that builds a new DigitalBookshelfViewModel on every get call. create wraps a
 * repository provider in a new factory, and newInstance calls the constructor directly for callers
 * that already hold a repository.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DigitalBookshelfViewModel_Factory implements Factory<DigitalBookshelfViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public DigitalBookshelfViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DigitalBookshelfViewModel get() {
    // The repository is read from the provider only here, at each get, not when the factory is
    // made.
    return newInstance(repositoryProvider.get());
  }

  public static DigitalBookshelfViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new DigitalBookshelfViewModel_Factory(repositoryProvider);
  }

  public static DigitalBookshelfViewModel newInstance(CxApiRepository repository) {
    return new DigitalBookshelfViewModel(repository);
  }
}
