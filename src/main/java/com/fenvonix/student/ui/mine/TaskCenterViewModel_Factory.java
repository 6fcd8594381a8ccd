/*
 * Builds TaskCenterViewModel instances for Dagger. get pulls a CxApiRepository from the held
 * provider on every call and hands it to newInstance, so each get yields a new view model. create
 * and newInstance let callers build the factory or the model directly.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TaskCenterViewModel_Factory implements Factory<TaskCenterViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public TaskCenterViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public TaskCenterViewModel get() {
    return newInstance(cxRepositoryProvider.get());
  }

  public static TaskCenterViewModel_Factory create(Provider<CxApiRepository> cxRepositoryProvider) {
    return new TaskCenterViewModel_Factory(cxRepositoryProvider);
  }

  public static TaskCenterViewModel newInstance(CxApiRepository cxRepository) {
    return new TaskCenterViewModel(cxRepository);
  }
}
