/*
 * Builds PressSelect2ViewModel instances for Dagger. create wraps a repository provider, get pulls
 * a repository from it, and newInstance calls the constructor.
 */
package com.fenvonix.teacher.ui.press;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PressSelect2ViewModel_Factory implements Factory<PressSelect2ViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private PressSelect2ViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PressSelect2ViewModel get() {
    // Returns a new view model on every call, using the repository the provider returns at that
    // time.
    return newInstance(repositoryProvider.get());
  }

  public static PressSelect2ViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new PressSelect2ViewModel_Factory(repositoryProvider);
  }

  // Lets a caller that already holds a repository build the view model without a provider.
  public static PressSelect2ViewModel newInstance(TeacherAppApiRepository repository) {
    return new PressSelect2ViewModel(repository);
  }
}
