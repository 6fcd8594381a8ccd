/*
 * Builds SynchronizationSystemInfoViewModel for Dagger: create stores a provider of the
 * course-center API repository, and each get pulls a repository from it and passes it to
 * newInstance.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SynchronizationSystemInfoViewModel_Factory implements Factory<SynchronizationSystemInfoViewModel> {
  /**
   * A provider rather than a repository is kept so that each get asks again, and the provider's
   * own scope decides whether instances are shared.
   */
  private final Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider;

  private SynchronizationSystemInfoViewModel_Factory(
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    this.courseCenterApiRepositoryProvider = courseCenterApiRepositoryProvider;
  }

  @Override
  public SynchronizationSystemInfoViewModel get() {
    // Each call makes a new view model, so caching is left to the caller.
    return newInstance(courseCenterApiRepositoryProvider.get());
  }

  public static SynchronizationSystemInfoViewModel_Factory create(
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    return new SynchronizationSystemInfoViewModel_Factory(courseCenterApiRepositoryProvider);
  }

  /**
   * Static so that code already holding a repository can build the view model without a factory.
   */
  public static SynchronizationSystemInfoViewModel newInstance(
      CxglTeacherCourseCenterApiRepository courseCenterApiRepository) {
    return new SynchronizationSystemInfoViewModel(courseCenterApiRepository);
  }
}
