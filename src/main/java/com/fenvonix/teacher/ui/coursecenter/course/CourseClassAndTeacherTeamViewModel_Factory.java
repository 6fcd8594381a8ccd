/*
 * Dagger factory for CourseClassAndTeacherTeamViewModel. create() keeps the
 * TeacherAppApiRepository provider. Each get() fetches a repository from it and builds a fresh
 * ViewModel through newInstance().
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CourseClassAndTeacherTeamViewModel_Factory implements Factory<CourseClassAndTeacherTeamViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private CourseClassAndTeacherTeamViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached: every call builds a new ViewModel, though the repository may be shared if
   * its provider is scoped.
   */
  @Override
  public CourseClassAndTeacherTeamViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CourseClassAndTeacherTeamViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new CourseClassAndTeacherTeamViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the ViewModel directly from a repository already in hand, bypassing the provider.
   */
  public static CourseClassAndTeacherTeamViewModel newInstance(TeacherAppApiRepository repository) {
    return new CourseClassAndTeacherTeamViewModel(repository);
  }
}
