/*
 * Builds CourseCenterCourseDetailViewModel instances for Dagger from a CxApiRepository provider.
 * get() reads one repository from the provider and passes it through newInstance to the view model
 * constructor. create() is the static entry point that wraps a provider.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseCenterCourseDetailViewModel_Factory implements Factory<CourseCenterCourseDetailViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public CourseCenterCourseDetailViewModel_Factory(
      Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseCenterCourseDetailViewModel get() {
    // Each call asks the provider again, so repeated get() calls construct separate view models.
    return newInstance(repositoryProvider.get());
  }

  public static CourseCenterCourseDetailViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new CourseCenterCourseDetailViewModel_Factory(repositoryProvider);
  }

  public static CourseCenterCourseDetailViewModel newInstance(CxApiRepository repository) {
    return new CourseCenterCourseDetailViewModel(repository);
  }
}
