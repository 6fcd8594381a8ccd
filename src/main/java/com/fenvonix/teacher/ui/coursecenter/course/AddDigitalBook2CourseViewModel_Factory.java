/*
 * Builds AddDigitalBook2CourseViewModel instances for Dagger from a provider of CxApiRepository.
 * The create method wraps the provider, and each get resolves it and hands the repository to
 * newInstance.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddDigitalBook2CourseViewModel_Factory implements Factory<AddDigitalBook2CourseViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private AddDigitalBook2CourseViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddDigitalBook2CourseViewModel get() {
    // Resolves the provider on every call, so each get returns a newly constructed view model
    // rather than a cached one.
    return newInstance(repositoryProvider.get());
  }

  public static AddDigitalBook2CourseViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new AddDigitalBook2CourseViewModel_Factory(repositoryProvider);
  }

  public static AddDigitalBook2CourseViewModel newInstance(CxApiRepository repository) {
    return new AddDigitalBook2CourseViewModel(repository);
  }
}
