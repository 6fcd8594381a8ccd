/*
 * Builds TeacherDynamicViewModel instances for Dagger from a provider of NewApiRepository. The
 * create method wraps the provider, and each get resolves it and passes the repository to
 * newInstance.
 */
package com.fenvonix.teacher.ui.dynamic;

import com.fenvonix.teacher.data.repository.NewApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeacherDynamicViewModel_Factory implements Factory<TeacherDynamicViewModel> {
  private final Provider<NewApiRepository> repositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private TeacherDynamicViewModel_Factory(Provider<NewApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherDynamicViewModel get() {
    // Resolves the provider on every call, so each get returns a newly constructed view model.
    return newInstance(repositoryProvider.get());
  }

  public static TeacherDynamicViewModel_Factory create(
      Provider<NewApiRepository> repositoryProvider) {
    return new TeacherDynamicViewModel_Factory(repositoryProvider);
  }

  public static TeacherDynamicViewModel newInstance(NewApiRepository repository) {
    return new TeacherDynamicViewModel(repository);
  }
}
