/*
 * Builds TeacherReviewHomeworkFilesViewModel instances for Dagger from one repository provider.
 * The create method stores the provider in a new factory. The get method draws a repository from
 * that provider and passes it to newInstance, which calls the view model's constructor.
 */
package com.fenvonix.teacher.ui.coursecenter.helper;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeacherReviewHomeworkFilesViewModel_Factory implements Factory<TeacherReviewHomeworkFilesViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private TeacherReviewHomeworkFilesViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public TeacherReviewHomeworkFilesViewModel get() {
    // The provider is read on every call, so each get yields a separate view model.
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static TeacherReviewHomeworkFilesViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new TeacherReviewHomeworkFilesViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this to build the view model directly, with no
   * provider involved.
   */
  public static TeacherReviewHomeworkFilesViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository) {
    return new TeacherReviewHomeworkFilesViewModel(teacherAppApiRepository);
  }
}
