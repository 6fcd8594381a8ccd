/*
 * Builds StudentMsgCenterViewModel instances for Dagger, fetching a CxApiRepository from its
 * provider on each get call, so every call returns a new view model.
 */
package com.fenvonix.student.ui.student;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentMsgCenterViewModel_Factory implements Factory<StudentMsgCenterViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public StudentMsgCenterViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StudentMsgCenterViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static StudentMsgCenterViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new StudentMsgCenterViewModel_Factory(repositoryProvider);
  }

  /**
   * Static route to a view model when a repository is already at hand, with no factory instance
   * needed.
   */
  public static StudentMsgCenterViewModel newInstance(CxApiRepository repository) {
    return new StudentMsgCenterViewModel(repository);
  }
}
