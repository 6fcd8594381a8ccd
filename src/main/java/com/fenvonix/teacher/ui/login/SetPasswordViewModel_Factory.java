/*
 * Dagger factory for SetPasswordViewModel: create keeps the repository provider, and each get
 * fetches a TeacherAppApiRepository and builds the view model through newInstance.
 */
package com.fenvonix.teacher.ui.login;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetPasswordViewModel_Factory implements Factory<SetPasswordViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private SetPasswordViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetPasswordViewModel get() {
    // Unscoped here: each call creates another view model.
    return newInstance(repositoryProvider.get());
  }

  public static SetPasswordViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new SetPasswordViewModel_Factory(repositoryProvider);
  }

  // Direct constructor route for callers that already hold a repository.
  public static SetPasswordViewModel newInstance(TeacherAppApiRepository repository) {
    return new SetPasswordViewModel(repository);
  }
}
