/*
 * Creates OnlineCourseIndexViewModel instances for Dagger by resolving a CxApiRepository from the
 * held provider on each get. The static newInstance constructs the view model directly from a
 * repository that is already held.
 */
package com.fenvonix.student.ui.online;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseIndexViewModel_Factory implements Factory<OnlineCourseIndexViewModel> {
  /**
   * Holding a provider postpones repository resolution until a view model is first needed.
   */
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public OnlineCourseIndexViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineCourseIndexViewModel get() {
    // Each call asks the provider again, so repository identity across view models follows the
    // binding's scope.
    return newInstance(cxRepositoryProvider.get());
  }

  public static OnlineCourseIndexViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new OnlineCourseIndexViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Shared construction step used by get and by direct static callers.
   */
  public static OnlineCourseIndexViewModel newInstance(CxApiRepository cxRepository) {
    return new OnlineCourseIndexViewModel(cxRepository);
  }
}
