/*
 * Builds CxgBookIndexViewModel instances from a TeacherAppApiRepository provider. create only
 * stores the provider; get asks it for a repository each time and hands that to newInstance, the
 * one place that calls the constructor.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CxgBookIndexViewModel_Factory implements Factory<CxgBookIndexViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private CxgBookIndexViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CxgBookIndexViewModel get() {
    // No instance is cached here, so every call yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static CxgBookIndexViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new CxgBookIndexViewModel_Factory(repositoryProvider);
  }

  public static CxgBookIndexViewModel newInstance(TeacherAppApiRepository repository) {
    return new CxgBookIndexViewModel(repository);
  }
}
