/*
 * Dagger factory for LaunchViewModel, whose single dependency is a TeacherAppApiRepository. Each
 * get() pulls a repository from the provider at that time and builds a new view model through
 * newInstance. The create method builds a fresh factory around the given provider rather than
 * sharing one.
 */
package com.fenvonix.teacher.ui;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private LaunchViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public LaunchViewModel get() {
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static LaunchViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new LaunchViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  // Builds the view model directly from a repository already in hand.
  public static LaunchViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository) {
    return new LaunchViewModel(teacherAppApiRepository);
  }
}
