/*
 * Creates TeacherBookListMoreViewModel objects for Dagger. The constructor and create store only
 * the provider. Each get call draws a CxApiRepository from it and passes it to newInstance, which
 * constructs a new view model on every call.
 */
package com.fenvonix.student.ui.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherBookListMoreViewModel_Factory implements Factory<TeacherBookListMoreViewModel> {
  /**
   * Looked up at each get rather than at construction, so the repository is obtained only on
   * demand.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public TeacherBookListMoreViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherBookListMoreViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TeacherBookListMoreViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new TeacherBookListMoreViewModel_Factory(repositoryProvider);
  }

  public static TeacherBookListMoreViewModel newInstance(CxApiRepository repository) {
    return new TeacherBookListMoreViewModel(repository);
  }
}
