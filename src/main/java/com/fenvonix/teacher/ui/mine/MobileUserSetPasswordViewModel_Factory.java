/*
 * Builds MobileUserSetPasswordViewModel objects for Dagger. create keeps a TeacherAppApiRepository
 * provider; each get call obtains a repository from it and passes it to newInstance, which calls
 * the constructor, so each call yields a new ViewModel.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MobileUserSetPasswordViewModel_Factory implements Factory<MobileUserSetPasswordViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private MobileUserSetPasswordViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public MobileUserSetPasswordViewModel get() {
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static MobileUserSetPasswordViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new MobileUserSetPasswordViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  /**
   * Static so a MobileUserSetPasswordViewModel can be built directly from a repository, skipping
   * the provider held by this factory.
   */
  public static MobileUserSetPasswordViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository) {
    return new MobileUserSetPasswordViewModel(teacherAppApiRepository);
  }
}
