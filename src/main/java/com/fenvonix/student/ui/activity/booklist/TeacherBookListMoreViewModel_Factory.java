/*
 * Builds TeacherBookListMoreViewModel objects for Dagger: get() takes a CxApiRepository from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.fenvonix.student.ui.activity.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherBookListMoreViewModel_Factory implements Factory<TeacherBookListMoreViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public TeacherBookListMoreViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherBookListMoreViewModel get() {
    // The provider is asked again on each call, so every view model gets the repository the
    // provider supplies at that time.
    return newInstance(repositoryProvider.get());
  }

  public static TeacherBookListMoreViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new TeacherBookListMoreViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for building the view model directly from an existing repository.
   */
  public static TeacherBookListMoreViewModel newInstance(CxApiRepository repository) {
    return new TeacherBookListMoreViewModel(repository);
  }
}
