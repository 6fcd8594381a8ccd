/*
 * Creates UserCancelViewModel for Dagger: get pulls a TeacherAppApiRepository from the held
 * provider and forwards it to newInstance, the sole place the constructor is called.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserCancelViewModel_Factory implements Factory<UserCancelViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private UserCancelViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public UserCancelViewModel get() {
    // Each call queries the provider anew and builds a separate view model instance.
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static UserCancelViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new UserCancelViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold a repository.
   */
  public static UserCancelViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository) {
    return new UserCancelViewModel(teacherAppApiRepository);
  }
}
