/*
 * Supplies AssignmentDetailViewModel instances to Dagger. create stores a repository provider, and
 * each get() pulls a TeacherAppApiRepository from it and passes that to newInstance, which calls
 * the constructor.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssignmentDetailViewModel_Factory implements Factory<AssignmentDetailViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private AssignmentDetailViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssignmentDetailViewModel get() {
    // No instance is kept, so two get() calls return two distinct view models.
    return newInstance(repositoryProvider.get());
  }

  public static AssignmentDetailViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new AssignmentDetailViewModel_Factory(repositoryProvider);
  }

  public static AssignmentDetailViewModel newInstance(TeacherAppApiRepository repository) {
    return new AssignmentDetailViewModel(repository);
  }
}
