/*
 * Builds TeacherBookListViewModel objects for Dagger: get() pulls a CxApiRepository from the
 * stored provider and passes it to newInstance, which runs the constructor.
 */
package com.fenvonix.student.ui.activity.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherBookListViewModel_Factory implements Factory<TeacherBookListViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public TeacherBookListViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherBookListViewModel get() {
    // The provider is consulted on every call, not cached, so each instance gets the provider's
    // current repository.
    return newInstance(repositoryProvider.get());
  }

  public static TeacherBookListViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new TeacherBookListViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for building the view model when a repository is already available.
   */
  public static TeacherBookListViewModel newInstance(CxApiRepository repository) {
    return new TeacherBookListViewModel(repository);
  }
}
