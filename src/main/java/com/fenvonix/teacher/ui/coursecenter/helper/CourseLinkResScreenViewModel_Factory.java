/*
 * Builds CourseLinkResScreenViewModel instances for Dagger from a single repository provider. The
 * create method stores the provider, and get reads it and hands the repository to newInstance,
 * which calls the constructor.
 */
package com.fenvonix.teacher.ui.coursecenter.helper;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CourseLinkResScreenViewModel_Factory implements Factory<CourseLinkResScreenViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private CourseLinkResScreenViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseLinkResScreenViewModel get() {
    // The provider is queried on each call, so every get returns a fresh view model.
    return newInstance(repositoryProvider.get());
  }

  public static CourseLinkResScreenViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new CourseLinkResScreenViewModel_Factory(repositoryProvider);
  }

  public static CourseLinkResScreenViewModel newInstance(TeacherAppApiRepository repository) {
    return new CourseLinkResScreenViewModel(repository);
  }
}
