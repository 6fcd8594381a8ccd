/*
 * Supplies TaskCenterViewModel instances to Dagger. get() takes a CxApiRepository from the stored
 * provider and passes it to newInstance, so each call creates a new view model.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskCenterViewModel_Factory implements Factory<TaskCenterViewModel> {
  /**
   * This provider is asked for a repository on every get(), not cached by the factory.
   */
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

  /**
   * get() shares this construction path, and callers with a repository already in hand can call it
   * directly.
   */
  public static TaskCenterViewModel newInstance(CxApiRepository cxRepository) {
    return new TaskCenterViewModel(cxRepository);
  }
}
