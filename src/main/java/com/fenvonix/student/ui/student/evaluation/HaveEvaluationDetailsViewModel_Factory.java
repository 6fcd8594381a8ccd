/*
 * Builds HaveEvaluationDetailsViewModel instances for Dagger by pulling a CxApiRepository from the
 * stored provider on each get call and passing it to the constructor through newInstance.
 */
package com.fenvonix.student.ui.student.evaluation;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaveEvaluationDetailsViewModel_Factory implements Factory<HaveEvaluationDetailsViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public HaveEvaluationDetailsViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HaveEvaluationDetailsViewModel get() {
    // The provider is asked again on every call, so each get returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static HaveEvaluationDetailsViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new HaveEvaluationDetailsViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model straight from a repository the caller already holds, with no provider
   * involved.
   */
  public static HaveEvaluationDetailsViewModel newInstance(CxApiRepository repository) {
    return new HaveEvaluationDetailsViewModel(repository);
  }
}
