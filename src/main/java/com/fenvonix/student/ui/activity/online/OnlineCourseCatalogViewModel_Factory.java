/*
 * Creates OnlineCourseCatalogViewModel objects for Dagger. get() resolves a CxApiRepository from
 * the held provider and hands it to newInstance(), which calls the constructor. The static
 * create() builds a factory around a provider.
 */
package com.fenvonix.student.ui.activity.online;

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
    // The provider is resolved again on each call, so every get() produces a fresh view model.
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
