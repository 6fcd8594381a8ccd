/*
 * Builds UserOrderViewModel instances for Dagger. create wraps a repository provider once, get
 * pulls a repository from it, and newInstance passes that repository to the constructor.
 */
package com.fenvonix.teacher.ui.mine.purchased;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserOrderViewModel_Factory implements Factory<UserOrderViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  // Private, so instances come only through create.
  private UserOrderViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public UserOrderViewModel get() {
    // Returns a new view model on every call, built with whatever repository the provider returns
    // at that moment.
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static UserOrderViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new UserOrderViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  // Lets a caller that already holds a repository build the view model without going through a
  // provider.
  public static UserOrderViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository) {
    return new UserOrderViewModel(teacherAppApiRepository);
  }
}
