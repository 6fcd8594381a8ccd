/*
 * Builds edit-address view models for Dagger: create stores a repository provider, and each get
 * call asks that provider for a repository and passes it to newInstance.
 */
package com.fenvonix.teacher.ui.mine.address;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditAddressViewModel_Factory implements Factory<EditAddressViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private EditAddressViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditAddressViewModel get() {
    // Nothing is cached, so every get call yields a new view model built around whatever
    // repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static EditAddressViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new EditAddressViewModel_Factory(repositoryProvider);
  }

  public static EditAddressViewModel newInstance(TeacherAppApiRepository repository) {
    return new EditAddressViewModel(repository);
  }
}
