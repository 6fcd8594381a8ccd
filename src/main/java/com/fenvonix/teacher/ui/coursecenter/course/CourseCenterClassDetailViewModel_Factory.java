/*
 * Supplies CourseCenterClassDetailViewModel instances to Dagger. create keeps a provider of
 * CxglTeacherCourseCenterApiRepository, and each get() resolves that provider and forwards the
 * repository to newInstance, which calls the view model's constructor.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CourseCenterClassDetailViewModel_Factory implements Factory<CourseCenterClassDetailViewModel> {
  private final Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider;

  private CourseCenterClassDetailViewModel_Factory(
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    this.courseCenterApiRepositoryProvider = courseCenterApiRepositoryProvider;
  }

  @Override
  public CourseCenterClassDetailViewModel get() {
    // The provider is read on every call and nothing is stored, so each get() yields a new view
    // model.
    return newInstance(courseCenterApiRepositoryProvider.get());
  }

  public static CourseCenterClassDetailViewModel_Factory create(
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    return new CourseCenterClassDetailViewModel_Factory(courseCenterApiRepositoryProvider);
  }

  /**
   * Static path that builds the view model directly from a repository, without going through a
   * provider.
   */
  public static CourseCenterClassDetailViewModel newInstance(
      CxglTeacherCourseCenterApiRepository courseCenterApiRepository) {
    return new CourseCenterClassDetailViewModel(courseCenterApiRepository);
  }
}
