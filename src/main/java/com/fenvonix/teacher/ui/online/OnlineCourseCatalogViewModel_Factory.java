/*
 * Creates OnlineCourseCatalogViewModel instances for Dagger. The static create method stores a
 * CxApiRepository provider, and get asks that provider for a repository on every call before
 * passing it to newInstance, which runs the view model constructor.
 */
package com.fenvonix.teacher.ui.online;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlineCourseCatalogViewModel_Factory implements Factory<OnlineCourseCatalogViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  private OnlineCourseCatalogViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnlineCourseCatalogViewModel get() {
    // No instance is kept, so each get returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static OnlineCourseCatalogViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new OnlineCourseCatalogViewModel_Factory(repositoryProvider);
  }

  public static OnlineCourseCatalogViewModel newInstance(CxApiRepository repository) {
    return new OnlineCourseCatalogViewModel(repository);
  }
}
