/*
 * Builds HaveEvaluationDetailsViewModel objects for Dagger. Each get() asks the stored provider
 * for a CxApiRepository and passes it to the constructor through newInstance.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaveEvaluationDetailsViewModel_Factory implements Factory<HaveEvaluationDetailsViewModel> {
  /**
   * Kept as a provider so the repository is looked up only when a view model is actually built.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public HaveEvaluationDetailsViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HaveEvaluationDetailsViewModel get() {
    // Asks the provider again on every call, so two view models share a repository only if its
    // binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Each call allocates a new factory around the given provider.
   */
  public static HaveEvaluationDetailsViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new HaveEvaluationDetailsViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers build the view model from a repository they already hold, skipping the provider.
   */
  public static HaveEvaluationDetailsViewModel newInstance(CxApiRepository repository) {
    return new HaveEvaluationDetailsViewModel(repository);
  }
}
