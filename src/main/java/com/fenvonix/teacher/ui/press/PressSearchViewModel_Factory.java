/*
 * Builds PressSearchViewModel instances for Dagger. create wraps a repository provider, get pulls
 * a repository from it, and newInstance runs the constructor.
 */
package com.fenvonix.teacher.ui.press;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PressSearchViewModel_Factory implements Factory<PressSearchViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private PressSearchViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PressSearchViewModel get() {
    // A new view model on each call, built with whatever repository the provider returns at that
    // moment.
    return newInstance(repositoryProvider.get());
  }

  public static PressSearchViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new PressSearchViewModel_Factory(repositoryProvider);
  }

  // Builds the view model from a repository the caller already holds, without any provider.
  public static PressSearchViewModel newInstance(TeacherAppApiRepository repository) {
    return new PressSearchViewModel(repository);
  }
}
