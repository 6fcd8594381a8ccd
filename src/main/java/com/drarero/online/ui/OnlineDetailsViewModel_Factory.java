/*
 * Builds OnlineDetailsViewModel instances for dependency injection. A factory holds a provider of
 * the repository. get asks that provider for a repository on each call and passes it to
 * newInstance, which calls the constructor. create is the only way to obtain a factory, because
 * the constructor is private.
 */
package com.drarero.online.ui;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlineDetailsViewModel_Factory implements Factory<OnlineDetailsViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  private OnlineDetailsViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineDetailsViewModel get() {
    // Each call builds a new view model with the repository the provider returns at that moment.
    return newInstance(cxRepositoryProvider.get());
  }

  public static OnlineDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new OnlineDetailsViewModel_Factory(cxRepositoryProvider);
  }

  public static OnlineDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new OnlineDetailsViewModel(cxRepository);
  }
}
