/*
 * Dagger factory for GetPhoneCodeViewModel: create wraps a TeacherAppApiRepository provider, and
 * each get pulls a repository from it and hands it to newInstance, which runs the constructor.
 */
package com.fenvonix.teacher.ui.login;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPhoneCodeViewModel_Factory implements Factory<GetPhoneCodeViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private GetPhoneCodeViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public GetPhoneCodeViewModel get() {
    // Builds a fresh view model on every call; only the repository can be shared, per its
    // provider's scope.
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static GetPhoneCodeViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new GetPhoneCodeViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  // Callable without a factory object when a repository is already in hand.
  public static GetPhoneCodeViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository) {
    return new GetPhoneCodeViewModel(teacherAppApiRepository);
  }
}
