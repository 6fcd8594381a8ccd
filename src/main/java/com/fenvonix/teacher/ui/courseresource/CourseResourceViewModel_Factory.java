/*
 * Builds CourseResourceViewModel instances from two repositories. get() fetches a
 * TeacherAppApiRepository and a CxglCourseResV1ApiRepository from their providers and passes them
 * to newInstance in that order, which matches the constructor's parameter order.
 */
package com.fenvonix.teacher.ui.courseresource;

import com.drarero.network.repository.teacher.CxglCourseResV1ApiRepository;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CourseResourceViewModel_Factory implements Factory<CourseResourceViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private final Provider<CxglCourseResV1ApiRepository> cxglCourseResV1ApiRepositoryProvider;

  /**
   * Private, so instances come only through create().
   */
  private CourseResourceViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglCourseResV1ApiRepository> cxglCourseResV1ApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
    this.cxglCourseResV1ApiRepositoryProvider = cxglCourseResV1ApiRepositoryProvider;
  }

  @Override
  public CourseResourceViewModel get() {
    // Both providers are queried on every call and a new view model comes back each time. The
    // TeacherAppApiRepository must come first, because the two types are not interchangeable.
    return newInstance(teacherAppApiRepositoryProvider.get(), cxglCourseResV1ApiRepositoryProvider.get());
  }

  public static CourseResourceViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglCourseResV1ApiRepository> cxglCourseResV1ApiRepositoryProvider) {
    return new CourseResourceViewModel_Factory(teacherAppApiRepositoryProvider, cxglCourseResV1ApiRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the view model without providers.
   */
  public static CourseResourceViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository,
      CxglCourseResV1ApiRepository cxglCourseResV1ApiRepository) {
    return new CourseResourceViewModel(teacherAppApiRepository, cxglCourseResV1ApiRepository);
  }
}
