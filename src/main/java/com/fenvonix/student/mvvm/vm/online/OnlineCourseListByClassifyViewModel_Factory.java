/*
 * Builds OnlineCourseListByClassifyViewModel objects for Dagger: get() takes a CxApiRepository
 * from the stored provider and passes it to newInstance, which calls the constructor, so each call
 * yields a separate view model.
 */
package com.fenvonix.student.mvvm.vm.online;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseListByClassifyViewModel_Factory implements Factory<OnlineCourseListByClassifyViewModel> {
  /**
   * Queried per get() call; whether view models share a repository follows from how this provider
   * is bound.
   */
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public OnlineCourseListByClassifyViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineCourseListByClassifyViewModel get() {
    // No caching happens here, and the provider is asked again on every call.
    return newInstance(cxRepositoryProvider.get());
  }

  public static OnlineCourseListByClassifyViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    // Only stores the provider; nothing is fetched until get().
    return new OnlineCourseListByClassifyViewModel_Factory(cxRepositoryProvider);
  }

  public static OnlineCourseListByClassifyViewModel newInstance(CxApiRepository cxRepository) {
    // Builds the view model directly from a repository the caller already holds.
    return new OnlineCourseListByClassifyViewModel(cxRepository);
  }
}
