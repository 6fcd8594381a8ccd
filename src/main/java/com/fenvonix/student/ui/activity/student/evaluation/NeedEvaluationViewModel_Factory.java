/*
 * Builds NeedEvaluationViewModel objects for Dagger. Each get() asks the stored provider for a
 * CxApiRepository and passes it to the constructor through newInstance.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedEvaluationViewModel_Factory implements Factory<NeedEvaluationViewModel> {
  /**
   * Kept as a provider so the repository is resolved only when a view model is built.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public NeedEvaluationViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NeedEvaluationViewModel get() {
    // Queries the provider on every call, so the factory itself caches nothing.
    return newInstance(repositoryProvider.get());
  }

  public static NeedEvaluationViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new NeedEvaluationViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller supplies, skipping the provider.
   */
  public static NeedEvaluationViewModel newInstance(CxApiRepository repository) {
    return new NeedEvaluationViewModel(repository);
  }
}
