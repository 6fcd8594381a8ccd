/*
 * Creates StudentPostAddressViewModel instances for Dagger. Each one is constructed with a
 * CxApiRepository drawn from the provider passed in at construction.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentPostAddressViewModel_Factory implements Factory<StudentPostAddressViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public StudentPostAddressViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StudentPostAddressViewModel get() {
    // The provider is queried each time, so repeated get() calls return distinct ViewModels. They
    // may still share one repository if the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static StudentPostAddressViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new StudentPostAddressViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the ViewModel straight from a ready CxApiRepository, so callers outside this factory
   * need no Provider.
   */
  public static StudentPostAddressViewModel newInstance(CxApiRepository repository) {
    return new StudentPostAddressViewModel(repository);
  }
}
