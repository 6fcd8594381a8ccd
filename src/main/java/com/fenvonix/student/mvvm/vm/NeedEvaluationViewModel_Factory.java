/*
 * Creates NeedEvaluationViewModel for Dagger from a CxApiRepository. The Provider given at
 * construction is kept, and each get() draws a repository from it and passes it to newInstance,
 * which calls the constructor.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedEvaluationViewModel_Factory implements Factory<NeedEvaluationViewModel> {
  /**
   * Consulted per get(); repository sharing is decided by this Provider's binding.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public NeedEvaluationViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NeedEvaluationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, wrapping the supplied Provider.
   */
  public static NeedEvaluationViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new NeedEvaluationViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds directly from an existing repository, with no Provider involved.
   */
  public static NeedEvaluationViewModel newInstance(CxApiRepository repository) {
    return new NeedEvaluationViewModel(repository);
  }
}
