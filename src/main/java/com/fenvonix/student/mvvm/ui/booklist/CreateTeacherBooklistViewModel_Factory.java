/*
 * Builds CreateTeacherBooklistViewModel instances for Dagger from a provider of CxApiRepository,
 * asking the provider for a repository on every get.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTeacherBooklistViewModel_Factory implements Factory<CreateTeacherBooklistViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public CreateTeacherBooklistViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTeacherBooklistViewModel get() {
    // Each call yields a new view model; repository sharing is left to the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static CreateTeacherBooklistViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new CreateTeacherBooklistViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without a provider.
   */
  public static CreateTeacherBooklistViewModel newInstance(CxApiRepository repository) {
    return new CreateTeacherBooklistViewModel(repository);
  }
}
