/*
 * Builds StudentCourseCenterHelperViewModel instances for Dagger from a provider of
 * W3ApiRepository. get() pulls a repository from that provider and passes it to newInstance, which
 * calls the view model constructor.
 */
package com.fenvonix.student.ui.coursecenter.student;

import com.fenvonix.student.data.repository.W3ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentCourseCenterHelperViewModel_Factory implements Factory<StudentCourseCenterHelperViewModel> {
  private final Provider<W3ApiRepository> repositoryProvider;

  public StudentCourseCenterHelperViewModel_Factory(Provider<W3ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StudentCourseCenterHelperViewModel get() {
    // The provider is asked on every call, so each get() returns a new view model; whether the
    // repository is shared depends on the provider's own binding.
    return newInstance(repositoryProvider.get());
  }

  public static StudentCourseCenterHelperViewModel_Factory create(
      Provider<W3ApiRepository> repositoryProvider) {
    return new StudentCourseCenterHelperViewModel_Factory(repositoryProvider);
  }

  public static StudentCourseCenterHelperViewModel newInstance(W3ApiRepository repository) {
    return new StudentCourseCenterHelperViewModel(repository);
  }
}
