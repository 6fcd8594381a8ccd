/*
 * Builds DigitalCoursewareCenterViewModel for Dagger: the provider given to create is queried on
 * every get, and its repository is handed to newInstance.
 */
package com.fenvonix.teacher.ui.coursecenter.courseware;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DigitalCoursewareCenterViewModel_Factory implements Factory<DigitalCoursewareCenterViewModel> {
  /**
   * Kept as a provider so that each get can receive whatever instance the repository's binding
   * scope supplies.
   */
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private DigitalCoursewareCenterViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DigitalCoursewareCenterViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DigitalCoursewareCenterViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new DigitalCoursewareCenterViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so that a caller holding a repository can build the view model directly.
   */
  public static DigitalCoursewareCenterViewModel newInstance(TeacherAppApiRepository repository) {
    return new DigitalCoursewareCenterViewModel(repository);
  }
}
