/*
 * Produces OnlineCourseDetailsViewModel instances for Dagger from a CxApiRepository that the held
 * provider resolves at each get. The static create wraps a provider, and newInstance performs the
 * actual construction.
 */
package com.fenvonix.student.ui.online;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseDetailsViewModel_Factory implements Factory<OnlineCourseDetailsViewModel> {
  /**
   * Resolution is deferred: the repository is not obtained until a view model is actually
   * requested.
   */
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public OnlineCourseDetailsViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineCourseDetailsViewModel get() {
    // A fresh provider lookup happens per call, so whether the repository is shared depends on its
    // binding's scope.
    return newInstance(cxRepositoryProvider.get());
  }

  public static OnlineCourseDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new OnlineCourseDetailsViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Also callable directly when a repository is already available, bypassing the provider.
   */
  public static OnlineCourseDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new OnlineCourseDetailsViewModel(cxRepository);
  }
}
