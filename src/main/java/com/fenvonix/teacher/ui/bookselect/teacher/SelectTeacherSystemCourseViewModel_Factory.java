/*
 * Builds SelectTeacherSystemCourseViewModel instances for Dagger. create() wraps a provider of
 * TeacherAppApiRepository. Each get() pulls a repository from that provider and passes it to
 * newInstance(), which calls the view model's constructor.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectTeacherSystemCourseViewModel_Factory implements Factory<SelectTeacherSystemCourseViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private SelectTeacherSystemCourseViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectTeacherSystemCourseViewModel get() {
    // A repository is fetched on every get(), so whether two view models share one repository
    // depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static SelectTeacherSystemCourseViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new SelectTeacherSystemCourseViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the view model without a factory or
   * provider.
   */
  public static SelectTeacherSystemCourseViewModel newInstance(
      TeacherAppApiRepository repository) {
    return new SelectTeacherSystemCourseViewModel(repository);
  }
}
