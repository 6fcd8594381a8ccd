/*
 * Builds TeacherBookListViewModel instances for Dagger, taking the CxApiRepository from a provider
 * each time get is called.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherBookListViewModel_Factory implements Factory<TeacherBookListViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public TeacherBookListViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherBookListViewModel get() {
    // Each call returns a new view model; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static TeacherBookListViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new TeacherBookListViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds directly from a repository, bypassing the provider, for callers that already hold one.
   */
  public static TeacherBookListViewModel newInstance(CxApiRepository repository) {
    return new TeacherBookListViewModel(repository);
  }
}
