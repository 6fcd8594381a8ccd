/*
 * Builds TeacherSgsViewModel instances for Dagger: create stores a repository provider, and each
 * get call asks that provider for a repository and passes it to newInstance.
 */
package com.fenvonix.teacher.ui.mine.authentication;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeacherSgsViewModel_Factory implements Factory<TeacherSgsViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private TeacherSgsViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherSgsViewModel get() {
    // Nothing is cached, so every get call yields a new view model built around whatever
    // repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static TeacherSgsViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new TeacherSgsViewModel_Factory(repositoryProvider);
  }

  public static TeacherSgsViewModel newInstance(TeacherAppApiRepository repository) {
    return new TeacherSgsViewModel(repository);
  }
}
