/*
 * Builds StudentMsgCenterViewModel instances for injection. get asks the stored provider for a
 * CxApiRepository on every call and passes it to newInstance, so each call returns a separate view
 * model. create wraps a provider in a factory, and newInstance calls the constructor directly.
 */
package com.fenvonix.student.ui.activity.student;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentMsgCenterViewModel_Factory implements Factory<StudentMsgCenterViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public StudentMsgCenterViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @java.lang.Override
  public StudentMsgCenterViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static StudentMsgCenterViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new StudentMsgCenterViewModel_Factory(repositoryProvider);
  }

  public static StudentMsgCenterViewModel newInstance(CxApiRepository repository) {
    return new StudentMsgCenterViewModel(repository);
  }
}
