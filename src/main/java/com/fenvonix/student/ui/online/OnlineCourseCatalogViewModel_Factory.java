/*
 * Creates OnlineCourseCatalogViewModel objects for Dagger by fetching a CxApiRepository from the
 * stored provider on each get. The static newInstance covers callers that already hold a
 * repository.
 */
package com.fenvonix.student.ui.online;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseCatalogViewModel_Factory implements Factory<OnlineCourseCatalogViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public OnlineCourseCatalogViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnlineCourseCatalogViewModel get() {
    // The provider is asked again on each call, so sharing of the repository follows its binding's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static OnlineCourseCatalogViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new OnlineCourseCatalogViewModel_Factory(repositoryProvider);
  }

  /**
   * The single construction point, reached by both get and direct static callers.
   */
  public static OnlineCourseCatalogViewModel newInstance(CxApiRepository repository) {
    return new OnlineCourseCatalogViewModel(repository);
  }
}
