/*
 * Builds OnlineCourseAllClassifyViewModel instances for Dagger. Each get() call pulls a
 * CxApiRepository from the stored provider and passes it to the constructor. create() wraps a
 * provider, and newInstance() builds directly from a repository.
 */
package com.fenvonix.student.ui.activity.online;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseAllClassifyViewModel_Factory implements Factory<OnlineCourseAllClassifyViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public OnlineCourseAllClassifyViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnlineCourseAllClassifyViewModel get() {
    // The provider is asked on every call, so each get() returns a new view model, and the
    // provider decides whether the repository is shared.
    return newInstance(repositoryProvider.get());
  }

  public static OnlineCourseAllClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new OnlineCourseAllClassifyViewModel_Factory(repositoryProvider);
  }

  public static OnlineCourseAllClassifyViewModel newInstance(CxApiRepository repository) {
    return new OnlineCourseAllClassifyViewModel(repository);
  }
}
