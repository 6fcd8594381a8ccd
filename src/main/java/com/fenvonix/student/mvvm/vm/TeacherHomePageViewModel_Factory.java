/*
 * Produces TeacherHomePageViewModel objects for Dagger, passing each a CxApiRepository taken from
 * the stored provider.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherHomePageViewModel_Factory implements Factory<TeacherHomePageViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public TeacherHomePageViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherHomePageViewModel get() {
    // A fresh provider lookup and constructor call happen per get(), so no
    // TeacherHomePageViewModel is reused. Repository sharing depends on how the provider is
    // scoped.
    return newInstance(repositoryProvider.get());
  }

  public static TeacherHomePageViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new TeacherHomePageViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that needs an already resolved CxApiRepository rather than a provider.
   */
  public static TeacherHomePageViewModel newInstance(CxApiRepository repository) {
    return new TeacherHomePageViewModel(repository);
  }
}
