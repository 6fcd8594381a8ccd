/*
 * Creates StudentHomePageViewModel instances from a CxApiRepository provider. get asks the
 * provider for a repository on each call and passes it to newInstance, which calls the constructor
 * directly, so each get builds a new view model. create only wraps the provider.
 */
package com.fenvonix.student.ui.homepage;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentHomePageViewModel_Factory implements Factory<StudentHomePageViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  /**
   * Keeps the provider itself, so the repository is resolved at each get and not at construction.
   */
  public StudentHomePageViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StudentHomePageViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static StudentHomePageViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new StudentHomePageViewModel_Factory(repositoryProvider);
  }

  public static StudentHomePageViewModel newInstance(CxApiRepository repository) {
    return new StudentHomePageViewModel(repository);
  }
}
