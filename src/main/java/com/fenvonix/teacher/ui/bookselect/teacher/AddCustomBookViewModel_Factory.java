/*
 * Builds AddCustomBookViewModel objects for Dagger. create stores a repository provider, and each
 * get call takes a repository from it and passes it to newInstance, which runs the view model
 * constructor.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCustomBookViewModel_Factory implements Factory<AddCustomBookViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private AddCustomBookViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddCustomBookViewModel get() {
    // Asks the provider on every call, so the provider's scope decides whether the repository is
    // shared.
    return newInstance(repositoryProvider.get());
  }

  public static AddCustomBookViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new AddCustomBookViewModel_Factory(repositoryProvider);
  }

  public static AddCustomBookViewModel newInstance(TeacherAppApiRepository repository) {
    return new AddCustomBookViewModel(repository);
  }
}
