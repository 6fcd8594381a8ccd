/*
 * Creates OnlineCourseIndexViewModel objects for Dagger, asking the held provider for a
 * CxApiRepository on each get() and passing it to the constructor via newInstance.
 */
package com.fenvonix.student.mvvm.vm.online;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseIndexViewModel_Factory implements Factory<OnlineCourseIndexViewModel> {
  /**
   * Read once per get(); the provider's binding decides whether one repository is shared.
   */
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public OnlineCourseIndexViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineCourseIndexViewModel get() {
    // Every call returns a freshly built view model.
    return newInstance(cxRepositoryProvider.get());
  }

  public static OnlineCourseIndexViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    // Keeps the provider and defers any lookup until get().
    return new OnlineCourseIndexViewModel_Factory(cxRepositoryProvider);
  }

  public static OnlineCourseIndexViewModel newInstance(CxApiRepository cxRepository) {
    return new OnlineCourseIndexViewModel(cxRepository);
  }
}
