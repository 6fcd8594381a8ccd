/*
 * Builds NeedEvaluationDetailsViewModel objects for Dagger. Each get() draws an EvaluationUserCase
 * from the stored provider and passes it to the constructor through newInstance. Whether
 * successive calls share one use case depends on the provider's binding.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

import com.fenvonix.student.data.repository.EvaluationUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedEvaluationDetailsViewModel_Factory implements Factory<NeedEvaluationDetailsViewModel> {
  /**
   * Stored as a provider so the use case is resolved lazily, once per view model built.
   */
  private final Provider<EvaluationUserCase> evaluationUserCaseProvider;

  public NeedEvaluationDetailsViewModel_Factory(
      Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    this.evaluationUserCaseProvider = evaluationUserCaseProvider;
  }

  @Override
  public NeedEvaluationDetailsViewModel get() {
    // Looks up the dependency anew on every call instead of caching it in the factory.
    return newInstance(evaluationUserCaseProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one, since each factory wraps its own
   * provider.
   */
  public static NeedEvaluationDetailsViewModel_Factory create(
      Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    return new NeedEvaluationDetailsViewModel_Factory(evaluationUserCaseProvider);
  }

  /**
   * Builds the view model from a use case the caller already holds, skipping the provider.
   */
  public static NeedEvaluationDetailsViewModel newInstance(EvaluationUserCase evaluationUserCase) {
    return new NeedEvaluationDetailsViewModel(evaluationUserCase);
  }
}
