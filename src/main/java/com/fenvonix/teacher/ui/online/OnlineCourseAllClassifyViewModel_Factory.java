/*
 * Builds an OnlineCourseAllClassifyViewModel from a CxApiRepository through Dagger's Factory
 * interface. create wraps a repository provider, and get pulls a repository from it on each call
 * and hands it to newInstance, which calls the view model's constructor directly.
 */
package com.fenvonix.teacher.ui.online;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlineCourseAllClassifyViewModel_Factory implements Factory<OnlineCourseAllClassifyViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  private OnlineCourseAllClassifyViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnlineCourseAllClassifyViewModel get() {
    // Each call constructs a fresh view model, because this factory caches nothing.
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
