/*
 * Builds InteractionViewModel instances for Dagger from a provider of the course center API
 * repository. create wraps the provider in a factory, and each get call asks that provider for a
 * repository and hands it to newInstance, which calls the view model constructor.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction;

import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InteractionViewModel_Factory implements Factory<InteractionViewModel> {
  private final Provider<CxglTeacherCourseCenterApiRepository> apiRepositoryProvider;

  /**
   * Private, so factories are obtained only through create.
   */
  private InteractionViewModel_Factory(
      Provider<CxglTeacherCourseCenterApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public InteractionViewModel get() {
    // Builds a new view model on every call, and looks up the repository at that time.
    return newInstance(apiRepositoryProvider.get());
  }

  public static InteractionViewModel_Factory create(
      Provider<CxglTeacherCourseCenterApiRepository> apiRepositoryProvider) {
    return new InteractionViewModel_Factory(apiRepositoryProvider);
  }

  /**
   * Static, so a view model can be built from an existing repository without a provider.
   */
  public static InteractionViewModel newInstance(CxglTeacherCourseCenterApiRepository apiRepository) {
    return new InteractionViewModel(apiRepository);
  }
}
