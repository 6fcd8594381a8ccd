/*
 * Builds CourseCenterViewModel instances for Dagger from a CxApiRepository provider. get() takes
 * one repository from the provider and hands it to newInstance, which invokes the view model
 * constructor.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseCenterViewModel_Factory implements Factory<CourseCenterViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public CourseCenterViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseCenterViewModel get() {
    // The provider is read again on each call, so every get() builds a separate view model.
    return newInstance(repositoryProvider.get());
  }

  public static CourseCenterViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new CourseCenterViewModel_Factory(repositoryProvider);
  }

  public static CourseCenterViewModel newInstance(CxApiRepository repository) {
    return new CourseCenterViewModel(repository);
  }
}
