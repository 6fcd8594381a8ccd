/*
 * Produces OnlineCourseListByClassifyViewModel objects for Dagger from a CxApiRepository. create
 * keeps the repository provider given to it, get fetches a repository from that provider each
 * time, and newInstance passes the repository straight into the view model constructor.
 */
package com.fenvonix.teacher.ui.online;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlineCourseListByClassifyViewModel_Factory implements Factory<OnlineCourseListByClassifyViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  private OnlineCourseListByClassifyViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineCourseListByClassifyViewModel get() {
    // A new view model results from every call, as nothing here stores the previous one.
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
