/*
 * Supplies AddTeacher4CourseViewModel instances to Dagger. create wraps a repository provider, and
 * each get() call asks that provider for a TeacherAppApiRepository and hands it through
 * newInstance to the constructor.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddTeacher4CourseViewModel_Factory implements Factory<AddTeacher4CourseViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private AddTeacher4CourseViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddTeacher4CourseViewModel get() {
    // Nothing is cached here, so every get() builds a fresh view model and queries the provider
    // again.
    return newInstance(repositoryProvider.get());
  }

  public static AddTeacher4CourseViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new AddTeacher4CourseViewModel_Factory(repositoryProvider);
  }

  public static AddTeacher4CourseViewModel newInstance(TeacherAppApiRepository repository) {
    return new AddTeacher4CourseViewModel(repository);
  }
}
