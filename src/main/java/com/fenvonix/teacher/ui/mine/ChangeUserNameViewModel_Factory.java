/*
 * Creates ChangeUserNameViewModel objects for Dagger. create keeps a TeacherAppApiRepository
 * provider, and each get call asks it for a repository and forwards it to newInstance, which
 * invokes the constructor.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeUserNameViewModel_Factory implements Factory<ChangeUserNameViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private ChangeUserNameViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeUserNameViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangeUserNameViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new ChangeUserNameViewModel_Factory(repositoryProvider);
  }

  /**
   * Static entry that builds the ViewModel from a repository the caller already has.
   */
  public static ChangeUserNameViewModel newInstance(TeacherAppApiRepository repository) {
    return new ChangeUserNameViewModel(repository);
  }
}
