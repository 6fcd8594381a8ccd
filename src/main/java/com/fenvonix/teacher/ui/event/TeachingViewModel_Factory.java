/*
 * Dagger factory for TeachingViewModel. create keeps a provider for the API repository, and get
 * takes a repository from it and passes it to newInstance, which calls the constructor.
 */
package com.fenvonix.teacher.ui.event;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeachingViewModel_Factory implements Factory<TeachingViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private TeachingViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeachingViewModel get() {
    // Every call builds a new view model, and nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static TeachingViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new TeachingViewModel_Factory(repositoryProvider);
  }

  public static TeachingViewModel newInstance(TeacherAppApiRepository repository) {
    return new TeachingViewModel(repository);
  }
}
