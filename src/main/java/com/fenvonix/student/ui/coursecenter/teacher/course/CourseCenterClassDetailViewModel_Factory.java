/*
 * Builds CourseCenterClassDetailViewModel instances for Dagger from a provider of CxApiRepository.
 * get() fetches a repository and hands it to newInstance, which runs the view model constructor.
 * create() wraps a provider in a new factory.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseCenterClassDetailViewModel_Factory implements Factory<CourseCenterClassDetailViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public CourseCenterClassDetailViewModel_Factory(
      Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseCenterClassDetailViewModel get() {
    // The provider is queried on each call, so every get() yields a fresh view model.
    return newInstance(repositoryProvider.get());
  }

  public static CourseCenterClassDetailViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new CourseCenterClassDetailViewModel_Factory(repositoryProvider);
  }

  public static CourseCenterClassDetailViewModel newInstance(CxApiRepository repository) {
    return new CourseCenterClassDetailViewModel(repository);
  }
}
