/*
 * Creates ManagerClassViewModel objects for Dagger: the factory keeps a provider of the teacher
 * API repository, and each get call asks that provider for a repository and hands it to
 * newInstance, which calls the view model constructor.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ManagerClassViewModel_Factory implements Factory<ManagerClassViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private ManagerClassViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManagerClassViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider; no repository is fetched until get runs.
   */
  public static ManagerClassViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new ManagerClassViewModel_Factory(repositoryProvider);
  }

  public static ManagerClassViewModel newInstance(TeacherAppApiRepository repository) {
    return new ManagerClassViewModel(repository);
  }
}
