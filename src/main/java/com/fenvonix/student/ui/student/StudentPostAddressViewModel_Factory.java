/*
 * Builds StudentPostAddressViewModel instances for Dagger, fetching a CxApiRepository from its
 * provider on each get call, so every call returns a new view model.
 */
package com.fenvonix.student.ui.student;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentPostAddressViewModel_Factory implements Factory<StudentPostAddressViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public StudentPostAddressViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StudentPostAddressViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static StudentPostAddressViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new StudentPostAddressViewModel_Factory(repositoryProvider);
  }

  /**
   * Static route to a view model when a repository is already at hand, with no factory instance or
   * provider needed.
   */
  public static StudentPostAddressViewModel newInstance(CxApiRepository repository) {
    return new StudentPostAddressViewModel(repository);
  }
}
