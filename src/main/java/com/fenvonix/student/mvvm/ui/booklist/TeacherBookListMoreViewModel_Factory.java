/*
 * Builds TeacherBookListMoreViewModel instances for Dagger from a CxApiRepository provider, which
 * it asks for a repository on every get.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherBookListMoreViewModel_Factory implements Factory<TeacherBookListMoreViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public TeacherBookListMoreViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherBookListMoreViewModel get() {
    // A fresh view model per call; whether the repository is shared depends on the provider's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static TeacherBookListMoreViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new TeacherBookListMoreViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already have a repository and need no provider.
   */
  public static TeacherBookListMoreViewModel newInstance(CxApiRepository repository) {
    return new TeacherBookListMoreViewModel(repository);
  }
}
