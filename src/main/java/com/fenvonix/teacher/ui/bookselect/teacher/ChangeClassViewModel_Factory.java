/*
 * Creates ChangeClassViewModel objects for Dagger: the factory keeps a provider of the teacher API
 * repository, and each get call asks that provider for a repository and hands it to newInstance,
 * which calls the view model constructor.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeClassViewModel_Factory implements Factory<ChangeClassViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private ChangeClassViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeClassViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider; no repository is fetched until get runs.
   */
  public static ChangeClassViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new ChangeClassViewModel_Factory(repositoryProvider);
  }

  public static ChangeClassViewModel newInstance(TeacherAppApiRepository repository) {
    return new ChangeClassViewModel(repository);
  }
}
