/*
 * Builds NeedEvaluationViewModel instances for Dagger by pulling a CxApiRepository from the stored
 * provider on each get call and passing it through newInstance.
 */
package com.fenvonix.student.ui.student.evaluation;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedEvaluationViewModel_Factory implements Factory<NeedEvaluationViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public NeedEvaluationViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NeedEvaluationViewModel get() {
    // The provider is asked again on every call, so each get returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static NeedEvaluationViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new NeedEvaluationViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model straight from a repository the caller already holds.
   */
  public static NeedEvaluationViewModel newInstance(CxApiRepository repository) {
    return new NeedEvaluationViewModel(repository);
  }
}
