/*
 * Builds ChangePhoneNumberViewModel for Dagger. create stores a TeacherAppApiRepository provider,
 * and each get pulls a repository from it and passes that repository to newInstance, which calls
 * the constructor.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePhoneNumberViewModel_Factory implements Factory<ChangePhoneNumberViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private ChangePhoneNumberViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePhoneNumberViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangePhoneNumberViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new ChangePhoneNumberViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so a ViewModel can be built from a repository already in hand, with no provider
   * involved.
   */
  public static ChangePhoneNumberViewModel newInstance(TeacherAppApiRepository repository) {
    return new ChangePhoneNumberViewModel(repository);
  }
}
