/*
 * Builds user-address view models for Dagger: create stores a repository provider, and each get
 * call asks that provider for a repository and passes it to newInstance.
 */
package com.fenvonix.teacher.ui.mine.address;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserAddressViewModel_Factory implements Factory<UserAddressViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private UserAddressViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserAddressViewModel get() {
    // Nothing is cached, so every get call yields a new view model built around whatever
    // repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static UserAddressViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new UserAddressViewModel_Factory(repositoryProvider);
  }

  public static UserAddressViewModel newInstance(TeacherAppApiRepository repository) {
    return new UserAddressViewModel(repository);
  }
}
