/*
 * Builds CourseResourceSearchViewModel instances for Dagger. get() asks the stored provider for a
 * TeacherAppApiRepository and passes it to newInstance, which calls the view model's constructor.
 */
package com.fenvonix.teacher.ui.courseresource;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CourseResourceSearchViewModel_Factory implements Factory<CourseResourceSearchViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  /**
   * Private, so instances come only from create().
   */
  private CourseResourceSearchViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseResourceSearchViewModel get() {
    // Each call asks the provider again and returns a new view model, so this factory caches
    // nothing.
    return newInstance(repositoryProvider.get());
  }

  public static CourseResourceSearchViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new CourseResourceSearchViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider when the caller already holds a repository.
   */
  public static CourseResourceSearchViewModel newInstance(TeacherAppApiRepository repository) {
    return new CourseResourceSearchViewModel(repository);
  }
}
