/*
 * Builds StudentPostAddressViewModel instances for injection. get requests a CxApiRepository from
 * the stored provider on every call and passes it to newInstance, so every call returns a fresh
 * view model. create wraps a provider in a new factory, and newInstance is the plain constructor
 * path.
 */
package com.fenvonix.student.ui.activity.student;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentPostAddressViewModel_Factory implements Factory<StudentPostAddressViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public StudentPostAddressViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @java.lang.Override
  public StudentPostAddressViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static StudentPostAddressViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new StudentPostAddressViewModel_Factory(repositoryProvider);
  }

  public static StudentPostAddressViewModel newInstance(CxApiRepository repository) {
    return new StudentPostAddressViewModel(repository);
  }
}
