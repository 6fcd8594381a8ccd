/*
 * Builds SelectClassifyViewModel instances. The create method wraps a TeacherAppApiRepository
 * provider. Each get call asks that provider for a repository and hands it to newInstance, which
 * runs the constructor.
 */
package com.fenvonix.teacher.ui.common;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectClassifyViewModel_Factory implements Factory<SelectClassifyViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private SelectClassifyViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectClassifyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SelectClassifyViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new SelectClassifyViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no provider.
   */
  public static SelectClassifyViewModel newInstance(TeacherAppApiRepository repository) {
    return new SelectClassifyViewModel(repository);
  }
}
