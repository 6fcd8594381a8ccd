/*
 * Declares the one method through which the DI component injects members into
 * CourseCenterAddCourseActivity.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseCenterClassDetailViewModel_Factory implements Factory<CourseCenterClassDetailViewModel> {
  // Queried again on every get(), so whether view models share one repository depends on how this
  // provider is bound.
  private final Provider<CxApiRepository> repositoryProvider;

  public CourseCenterClassDetailViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseCenterClassDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CourseCenterClassDetailViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new CourseCenterClassDetailViewModel_Factory(repositoryProvider);
  }

  // Bypasses the provider, so callers that already hold a repository can build the view model
  // directly.
  public static CourseCenterClassDetailViewModel newInstance(CxApiRepository repository) {
    return new CourseCenterClassDetailViewModel(repository);
  }
}
