/*
 * Builds OnlineCourseListByClassifyViewModel instances for Dagger, obtaining a CxApiRepository
 * from the stored provider each time get is invoked. The static create wraps a provider in a new
 * factory, while newInstance constructs the view model from a repository already in hand.
 */
package com.fenvonix.student.ui.online;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseListByClassifyViewModel_Factory implements Factory<OnlineCourseListByClassifyViewModel> {
  /**
   * A provider rather than a repository is stored, so resolution is deferred to the moment a view
   * model is requested.
   */
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public OnlineCourseListByClassifyViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineCourseListByClassifyViewModel get() {
    // Performs a fresh provider lookup per call, so whether view models share a repository depends
    // on that binding's scope.
    return newInstance(cxRepositoryProvider.get());
  }

  public static OnlineCourseListByClassifyViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new OnlineCourseListByClassifyViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * Common construction path, also usable directly with an existing repository.
   */
  public static OnlineCourseListByClassifyViewModel newInstance(CxApiRepository cxRepository) {
    return new OnlineCourseListByClassifyViewModel(cxRepository);
  }
}
