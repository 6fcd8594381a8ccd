/*
 * Builds TaskCenterViewModel instances for Dagger. The factory keeps the repository Provider
 * passed to create or the constructor. Each get asks that provider for a CxApiRepository and
 * passes it to newInstance, which calls the constructor. Whether repeated calls share one
 * repository depends on the provider.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskCenterViewModel_Factory implements Factory<TaskCenterViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public TaskCenterViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public TaskCenterViewModel get() {
    return newInstance(cxRepositoryProvider.get());
  }

  public static TaskCenterViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new TaskCenterViewModel_Factory(cxRepositoryProvider);
  }

  public static TaskCenterViewModel newInstance(CxApiRepository cxRepository) {
    return new TaskCenterViewModel(cxRepository);
  }
}
