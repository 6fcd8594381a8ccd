/*
 * Produces OnlineCourseDetailsViewModel instances for Dagger. get() takes a CxApiRepository from
 * the stored provider and passes it into the view model's constructor through newInstance().
 * create() simply wraps a given provider in a new factory.
 */
package com.fenvonix.student.ui.activity.online;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseDetailsViewModel_Factory implements Factory<OnlineCourseDetailsViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public OnlineCourseDetailsViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineCourseDetailsViewModel get() {
    // A new repository lookup and a new view model come from every call, with no caching here.
    return newInstance(cxRepositoryProvider.get());
  }

  public static OnlineCourseDetailsViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new OnlineCourseDetailsViewModel_Factory(cxRepositoryProvider);
  }

  public static OnlineCourseDetailsViewModel newInstance(CxApiRepository cxRepository) {
    return new OnlineCourseDetailsViewModel(cxRepository);
  }
}
