/*
 * Builds TaskHelperViewModel instances for Dagger from two repository providers, one for the
 * teacher app API and one for the course center API. create stores both providers in a factory,
 * and each get call takes one repository from each provider and hands them to newInstance, which
 * calls the view model constructor.
 */
package com.fenvonix.teacher.ui.coursecenter.task;

import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TaskHelperViewModel_Factory implements Factory<TaskHelperViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private final Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider;

  private TaskHelperViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
    this.courseCenterApiRepositoryProvider = courseCenterApiRepositoryProvider;
  }

  @Override
  public TaskHelperViewModel get() {
    // Queries both providers on every call, passing the teacher app repository first and the
    // course center repository second, the order newInstance and the constructor expect; swapping
    // the arguments would not compile, since their types differ.
    return newInstance(teacherAppApiRepositoryProvider.get(), courseCenterApiRepositoryProvider.get());
  }

  public static TaskHelperViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    return new TaskHelperViewModel_Factory(teacherAppApiRepositoryProvider, courseCenterApiRepositoryProvider);
  }

  /**
   * Static, so a view model can be built directly from two existing repositories.
   */
  public static TaskHelperViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository,
      CxglTeacherCourseCenterApiRepository courseCenterApiRepository) {
    return new TaskHelperViewModel(teacherAppApiRepository, courseCenterApiRepository);
  }
}
