/*
 * Creates TaskCenterViewModel for Dagger: get resolves the TeacherAppApiRepository from its
 * provider at call time and passes it to newInstance, which invokes the constructor.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TaskCenterViewModel_Factory implements Factory<TaskCenterViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private TaskCenterViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public TaskCenterViewModel get() {
    // No caching here; every get asks the provider again and returns a fresh view model.
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static TaskCenterViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new TaskCenterViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  /**
   * Usable without a factory when the repository is already at hand.
   */
  public static TaskCenterViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository) {
    return new TaskCenterViewModel(teacherAppApiRepository);
  }
}
