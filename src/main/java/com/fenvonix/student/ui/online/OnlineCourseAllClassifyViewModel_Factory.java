/*
 * Builds OnlineCourseAllClassifyViewModel instances for Dagger by pulling a CxApiRepository from
 * the held provider whenever get is called. The instance factory and the static newInstance share
 * one construction path.
 */
package com.fenvonix.student.ui.online;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCourseAllClassifyViewModel_Factory implements Factory<OnlineCourseAllClassifyViewModel> {
  /**
   * Kept as a provider rather than a repository so that resolution waits until a view model is
   * requested.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public OnlineCourseAllClassifyViewModel_Factory(
      Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnlineCourseAllClassifyViewModel get() {
    // Queries the provider on every call, so the repository each view model receives depends on
    // that binding's scope.
    return newInstance(repositoryProvider.get());
  }

  public static OnlineCourseAllClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new OnlineCourseAllClassifyViewModel_Factory(repositoryProvider);
  }

  /**
   * Used when the repository is already at hand, skipping the provider.
   */
  public static OnlineCourseAllClassifyViewModel newInstance(CxApiRepository repository) {
    return new OnlineCourseAllClassifyViewModel(repository);
  }
}
