/*
 * Dagger factory that builds CourseCenterViewModel from two repository providers. create() stores
 * the providers. Each get() asks both providers for a repository and passes the results to
 * newInstance(), so every call returns a new ViewModel. Whether the repositories are shared
 * depends on the providers' scoping.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CourseCenterViewModel_Factory implements Factory<CourseCenterViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private final Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider;

  private CourseCenterViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
    this.courseCenterApiRepositoryProvider = courseCenterApiRepositoryProvider;
  }

  /**
   * Providers are queried in argument order, TeacherAppApiRepository first. Nothing is cached
   * here, so two calls build two ViewModels.
   */
  @Override
  public CourseCenterViewModel get() {
    return newInstance(teacherAppApiRepositoryProvider.get(), courseCenterApiRepositoryProvider.get());
  }

  public static CourseCenterViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    return new CourseCenterViewModel_Factory(teacherAppApiRepositoryProvider, courseCenterApiRepositoryProvider);
  }

  /**
   * Builds the ViewModel directly from repositories already in hand, with no provider involved.
   */
  public static CourseCenterViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository,
      CxglTeacherCourseCenterApiRepository courseCenterApiRepository) {
    return new CourseCenterViewModel(teacherAppApiRepository, courseCenterApiRepository);
  }
}
