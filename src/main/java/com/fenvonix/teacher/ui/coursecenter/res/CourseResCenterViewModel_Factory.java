/*
 * Builds CourseResCenterViewModel instances for Dagger from a provider of the teacher app API
 * repository. create wraps the provider, and each get call takes a repository from it and passes
 * that to newInstance, which invokes the view model constructor.
 */
package com.fenvonix.teacher.ui.coursecenter.res;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CourseResCenterViewModel_Factory implements Factory<CourseResCenterViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private CourseResCenterViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseResCenterViewModel get() {
    // Builds a new view model on every call, and looks up the repository at that time.
    return newInstance(repositoryProvider.get());
  }

  public static CourseResCenterViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new CourseResCenterViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so callers holding a repository can skip the provider.
   */
  public static CourseResCenterViewModel newInstance(TeacherAppApiRepository repository) {
    return new CourseResCenterViewModel(repository);
  }
}
