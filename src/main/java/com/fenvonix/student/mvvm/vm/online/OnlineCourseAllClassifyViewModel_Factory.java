/*
 * Constructs OnlineCourseAllClassifyViewModel objects for Dagger: the stored provider yields a
 * CxApiRepository on each get(), which newInstance passes to the view model constructor.
 */
package com.fenvonix.student.mvvm.vm.online;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseAllClassifyViewModel_Factory implements Factory<OnlineCourseAllClassifyViewModel> {
  /**
   * This is read on each get() call; how many repositories exist depends on how the provider is
   * bound.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public OnlineCourseAllClassifyViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnlineCourseAllClassifyViewModel get() {
    // Each call returns a newly built view model.
    return newInstance(repositoryProvider.get());
  }

  public static OnlineCourseAllClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new OnlineCourseAllClassifyViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand, skipping the provider.
   */
  public static OnlineCourseAllClassifyViewModel newInstance(CxApiRepository repository) {
    return new OnlineCourseAllClassifyViewModel(repository);
  }
}
