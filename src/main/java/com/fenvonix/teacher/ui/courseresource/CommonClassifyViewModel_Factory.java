/*
 * Builds CommonClassifyViewModel instances for Dagger. get() asks the stored provider for a
 * TeacherAppApiRepository and passes it to newInstance, which calls the view model's constructor.
 */
package com.fenvonix.teacher.ui.courseresource;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommonClassifyViewModel_Factory implements Factory<CommonClassifyViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  /**
   * Private, so instances come only from create().
   */
  private CommonClassifyViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommonClassifyViewModel get() {
    // Each call asks the provider again and returns a new view model, so this factory caches
    // nothing.
    return newInstance(repositoryProvider.get());
  }

  public static CommonClassifyViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new CommonClassifyViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider when the caller already holds a repository.
   */
  public static CommonClassifyViewModel newInstance(TeacherAppApiRepository repository) {
    return new CommonClassifyViewModel(repository);
  }
}
