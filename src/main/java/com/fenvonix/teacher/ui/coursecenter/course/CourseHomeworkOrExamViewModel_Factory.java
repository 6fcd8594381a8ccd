/*
 * Dagger factory for CourseHomeworkOrExamViewModel. create() stores a provider of
 * TeacherAppApiRepository. Each get() pulls a repository from that provider and hands it to
 * newInstance(), so every call yields a separate ViewModel.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CourseHomeworkOrExamViewModel_Factory implements Factory<CourseHomeworkOrExamViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private CourseHomeworkOrExamViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  /**
   * The provider is consulted on every call. Whether the same repository comes back depends on how
   * that provider is scoped.
   */
  @Override
  public CourseHomeworkOrExamViewModel get() {
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static CourseHomeworkOrExamViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new CourseHomeworkOrExamViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  /**
   * Static path that builds the ViewModel from a repository the caller already holds, with no
   * provider involved.
   */
  public static CourseHomeworkOrExamViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository) {
    return new CourseHomeworkOrExamViewModel(teacherAppApiRepository);
  }
}
