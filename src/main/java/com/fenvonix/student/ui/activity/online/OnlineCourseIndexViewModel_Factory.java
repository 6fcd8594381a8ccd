/*
 * Constructs OnlineCourseIndexViewModel objects for Dagger. The factory keeps a CxApiRepository
 * provider, resolves it in get(), and passes the repository to newInstance(), which calls the view
 * model constructor directly.
 */
package com.fenvonix.student.ui.activity.online;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseIndexViewModel_Factory implements Factory<OnlineCourseIndexViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public OnlineCourseIndexViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineCourseIndexViewModel get() {
    // Each invocation resolves the provider anew, so callers get a distinct view model every time.
    return newInstance(cxRepositoryProvider.get());
  }

  public static OnlineCourseIndexViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new OnlineCourseIndexViewModel_Factory(cxRepositoryProvider);
  }

  public static OnlineCourseIndexViewModel newInstance(CxApiRepository cxRepository) {
    return new OnlineCourseIndexViewModel(cxRepository);
  }
}
