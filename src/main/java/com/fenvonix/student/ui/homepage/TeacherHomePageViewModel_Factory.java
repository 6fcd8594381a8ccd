/*
 * Creates TeacherHomePageViewModel instances from a CxApiRepository provider. get asks the
 * provider for a repository on each call and passes it to newInstance, which calls the constructor
 * directly, so each get builds a new view model. create only wraps the provider.
 */
package com.fenvonix.student.ui.homepage;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherHomePageViewModel_Factory implements Factory<TeacherHomePageViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  /**
   * Keeps the provider itself, so the repository is resolved at each get and not at construction.
   */
  public TeacherHomePageViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherHomePageViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TeacherHomePageViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new TeacherHomePageViewModel_Factory(repositoryProvider);
  }

  public static TeacherHomePageViewModel newInstance(CxApiRepository repository) {
    return new TeacherHomePageViewModel(repository);
  }
}
