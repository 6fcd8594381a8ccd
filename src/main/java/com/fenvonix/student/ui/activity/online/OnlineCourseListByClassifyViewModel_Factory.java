/*
 * Creates OnlineCourseListByClassifyViewModel instances for Dagger. get() draws a CxApiRepository
 * from the provider held in the field and forwards it to newInstance(), which runs the
 * constructor. create() builds a factory from a provider.
 */
package com.fenvonix.student.ui.activity.online;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseListByClassifyViewModel_Factory implements Factory<OnlineCourseListByClassifyViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public OnlineCourseListByClassifyViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineCourseListByClassifyViewModel get() {
    // The provider is consulted on every call, so repeated get() calls give separate view model
    // objects.
    return newInstance(cxRepositoryProvider.get());
  }

  public static OnlineCourseListByClassifyViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new OnlineCourseListByClassifyViewModel_Factory(cxRepositoryProvider);
  }

  public static OnlineCourseListByClassifyViewModel newInstance(CxApiRepository cxRepository) {
    return new OnlineCourseListByClassifyViewModel(cxRepository);
  }
}
