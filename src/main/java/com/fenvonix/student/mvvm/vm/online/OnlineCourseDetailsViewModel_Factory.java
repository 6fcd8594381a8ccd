/*
 * Supplies OnlineCourseDetailsViewModel objects to Dagger: every get() fetches a CxApiRepository
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.fenvonix.student.mvvm.vm.online;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseDetailsViewModel_Factory implements Factory<OnlineCourseDetailsViewModel> {
  /**
   * Consulted on every get(); whether repositories are shared depends on the provider's binding.
   */
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public OnlineCourseDetailsViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineCourseDetailsViewModel get() {
    // Each call builds a new view model rather than reusing one.
    return newInstance(cxRepositoryProvider.get());
  }

  /**
   * Wraps the provider without invoking it.
   */
  public static OnlineCourseDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new OnlineCourseDetailsViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository construct the view model directly.
   */
  public static OnlineCourseDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new OnlineCourseDetailsViewModel(cxRepository);
  }
}
