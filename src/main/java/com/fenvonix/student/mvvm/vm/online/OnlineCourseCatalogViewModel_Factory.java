/*
 * Builds OnlineCourseCatalogViewModel objects for Dagger by taking a CxApiRepository from the held
 * provider on each get() and handing it to the constructor via newInstance.
 */
package com.fenvonix.student.mvvm.vm.online;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseCatalogViewModel_Factory implements Factory<OnlineCourseCatalogViewModel> {
  /**
   * Looked up per get() call; sharing of the repository follows the provider's own binding.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public OnlineCourseCatalogViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnlineCourseCatalogViewModel get() {
    // No caching: each call yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static OnlineCourseCatalogViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    // Stores the provider only; no repository is requested until get().
    return new OnlineCourseCatalogViewModel_Factory(repositoryProvider);
  }

  public static OnlineCourseCatalogViewModel newInstance(CxApiRepository repository) {
    return new OnlineCourseCatalogViewModel(repository);
  }
}
