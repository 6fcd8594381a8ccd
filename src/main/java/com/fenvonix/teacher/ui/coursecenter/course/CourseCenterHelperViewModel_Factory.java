/*
 * Supplies CourseCenterHelperViewModel instances to Dagger from two repository providers. create
 * keeps one provider for TeacherAppApiRepository and one for CxglTeacherCourseCenterApiRepository.
 * Each get() asks both for a repository and passes the pair through newInstance to the
 * constructor.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CourseCenterHelperViewModel_Factory implements Factory<CourseCenterHelperViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private final Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider;

  private CourseCenterHelperViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    // The providers are stored unchanged, and no repository is fetched until get() runs.
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
    this.courseCenterApiRepositoryProvider = courseCenterApiRepositoryProvider;
  }

  @Override
  public CourseCenterHelperViewModel get() {
    // Both providers are queried on every call and nothing is kept, so repeated get() calls return
    // separate view models.
    return newInstance(teacherAppApiRepositoryProvider.get(), courseCenterApiRepositoryProvider.get());
  }

  public static CourseCenterHelperViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    return new CourseCenterHelperViewModel_Factory(teacherAppApiRepositoryProvider, courseCenterApiRepositoryProvider);
  }

  /**
   * The arguments keep the constructor's order: the teacher-app repository first, then the
   * course-center repository. Callers holding both repositories can build the view model here
   * without providers.
   */
  public static CourseCenterHelperViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository,
      CxglTeacherCourseCenterApiRepository courseCenterApiRepository) {
    return new CourseCenterHelperViewModel(teacherAppApiRepository, courseCenterApiRepository);
  }
}
