/*
 * Builds CreateTeacherBooklistViewModel objects for Dagger: get() pulls a CxApiRepository from the
 * stored provider and passes it through newInstance to the constructor.
 */
package com.fenvonix.student.ui.activity.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTeacherBooklistViewModel_Factory implements Factory<CreateTeacherBooklistViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public CreateTeacherBooklistViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTeacherBooklistViewModel get() {
    // The provider is queried on every call, so each view model receives whatever repository the
    // provider yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static CreateTeacherBooklistViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new CreateTeacherBooklistViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that bypasses the provider when a repository is already at hand.
   */
  public static CreateTeacherBooklistViewModel newInstance(CxApiRepository repository) {
    return new CreateTeacherBooklistViewModel(repository);
  }
}
