/*
 * Builds AddLinkRes2CourseViewModel instances for Dagger from two repository providers. The static
 * create method wraps both providers in a factory. On every call, get pulls one repository from
 * each provider and passes them to newInstance, which runs the view model's constructor. Code that
 * already holds both repositories can call newInstance directly and skip the providers.
 */
package com.fenvonix.teacher.ui.coursecenter.helper;

import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddLinkRes2CourseViewModel_Factory implements Factory<AddLinkRes2CourseViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private final Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider;

  private AddLinkRes2CourseViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
    this.courseCenterApiRepositoryProvider = courseCenterApiRepositoryProvider;
  }

  @Override
  public AddLinkRes2CourseViewModel get() {
    // Both providers are queried on each call, so every get returns a new view model. Whether the
    // two repositories are shared between view models depends on how their providers are scoped.
    return newInstance(teacherAppApiRepositoryProvider.get(), courseCenterApiRepositoryProvider.get());
  }

  public static AddLinkRes2CourseViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    return new AddLinkRes2CourseViewModel_Factory(teacherAppApiRepositoryProvider, courseCenterApiRepositoryProvider);
  }

  public static AddLinkRes2CourseViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository,
      CxglTeacherCourseCenterApiRepository courseCenterApiRepository) {
    return new AddLinkRes2CourseViewModel(teacherAppApiRepository, courseCenterApiRepository);
  }
}
