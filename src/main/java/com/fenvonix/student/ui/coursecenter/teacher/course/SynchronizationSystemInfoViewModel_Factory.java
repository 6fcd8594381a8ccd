/*
 * Builds SynchronizationSystemInfoViewModel instances for Dagger from a Provider of
 * CxApiRepository. The static create wraps the provider in a new factory. Each get call asks that
 * provider for a repository and hands it to newInstance, which calls the view model's constructor.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SynchronizationSystemInfoViewModel_Factory implements Factory<SynchronizationSystemInfoViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public SynchronizationSystemInfoViewModel_Factory(
      Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SynchronizationSystemInfoViewModel get() {
    // The repository is requested on every call, so whether separate view models share one
    // repository depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static SynchronizationSystemInfoViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new SynchronizationSystemInfoViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a factory
   * or provider.
   */
  public static SynchronizationSystemInfoViewModel newInstance(CxApiRepository repository) {
    return new SynchronizationSystemInfoViewModel(repository);
  }
}
