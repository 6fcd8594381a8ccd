/*
 * Creates UserCouponsViewModel for Dagger: get takes a TeacherAppApiRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserCouponsViewModel_Factory implements Factory<UserCouponsViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private UserCouponsViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCouponsViewModel get() {
    // The provider is consulted on each get, so no view model is reused.
    return newInstance(repositoryProvider.get());
  }

  public static UserCouponsViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new UserCouponsViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly when a repository is already available.
   */
  public static UserCouponsViewModel newInstance(TeacherAppApiRepository repository) {
    return new UserCouponsViewModel(repository);
  }
}
