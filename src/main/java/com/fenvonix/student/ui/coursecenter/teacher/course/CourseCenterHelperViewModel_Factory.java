/*
 * Builds CourseCenterHelperViewModel instances for Dagger from a provider of CxApiRepository.
 * get() obtains a repository and forwards it to newInstance, which calls the view model
 * constructor, and create() wraps a provider.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseCenterHelperViewModel_Factory implements Factory<CourseCenterHelperViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public CourseCenterHelperViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseCenterHelperViewModel get() {
    // The provider is consulted on every call, so each get() produces a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static CourseCenterHelperViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new CourseCenterHelperViewModel_Factory(repositoryProvider);
  }

  public static CourseCenterHelperViewModel newInstance(CxApiRepository repository) {
    return new CourseCenterHelperViewModel(repository);
  }
}
