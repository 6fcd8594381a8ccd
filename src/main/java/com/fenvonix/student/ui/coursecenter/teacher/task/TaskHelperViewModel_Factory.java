/*
 * Creates TaskHelperViewModel objects for Dagger, using a Provider of CxApiRepository that is
 * stored once at construction. Each call to get pulls a repository from that provider and passes
 * it to newInstance, so every call returns a new view model.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskHelperViewModel_Factory implements Factory<TaskHelperViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public TaskHelperViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TaskHelperViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike the key factories, it holds state and is not
   * shared.
   */
  public static TaskHelperViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new TaskHelperViewModel_Factory(repositoryProvider);
  }

  public static TaskHelperViewModel newInstance(CxApiRepository repository) {
    return new TaskHelperViewModel(repository);
  }
}
