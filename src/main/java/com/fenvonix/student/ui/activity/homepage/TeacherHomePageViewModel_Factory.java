/*
 * Builds TeacherHomePageViewModel instances for Dagger. Each get() call takes a CxApiRepository
 * from the stored provider and passes it to the constructor. The static create and newInstance
 * helpers mirror that path.
 */
package com.fenvonix.student.ui.activity.homepage;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherHomePageViewModel_Factory implements Factory<TeacherHomePageViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public TeacherHomePageViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherHomePageViewModel get() {
    // Each call constructs a fresh ViewModel; it is never cached here.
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
