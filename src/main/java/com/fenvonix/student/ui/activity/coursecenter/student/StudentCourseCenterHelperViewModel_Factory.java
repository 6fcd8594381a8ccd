/*
 * Builds StudentCourseCenterHelperViewModel instances for Dagger. get pulls a W3ApiRepository from
 * the stored provider on each call and passes it to newInstance, so every call yields a new view
 * model.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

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
    return newInstance(repositoryProvider.get());
  }

  /**
   * A static alternative to the constructor; neither one fetches the repository until get is
   * called.
   */
  public static StudentCourseCenterHelperViewModel_Factory create(
      Provider<W3ApiRepository> repositoryProvider) {
    return new StudentCourseCenterHelperViewModel_Factory(repositoryProvider);
  }

  public static StudentCourseCenterHelperViewModel newInstance(W3ApiRepository repository) {
    return new StudentCourseCenterHelperViewModel(repository);
  }
}
