/*
 * Dagger factory for ResetPhoneViewModel: create captures a TeacherAppApiRepository provider, and
 * get pulls a repository and constructs the view model via newInstance.
 */
package com.fenvonix.teacher.ui.login;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPhoneViewModel_Factory implements Factory<ResetPhoneViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private ResetPhoneViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public ResetPhoneViewModel get() {
    // A fresh view model on each call; repository sharing follows its provider's scope.
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static ResetPhoneViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new ResetPhoneViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  // Static so callers holding a repository can construct without this factory.
  public static ResetPhoneViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository) {
    return new ResetPhoneViewModel(teacherAppApiRepository);
  }
}
