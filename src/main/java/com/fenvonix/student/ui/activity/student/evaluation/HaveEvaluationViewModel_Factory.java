/*
 * Builds HaveEvaluationViewModel objects for Dagger. Each get() fetches an EvaluationUserCase from
 * the stored provider and hands it to the constructor through newInstance.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

import com.fenvonix.student.data.repository.EvaluationUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaveEvaluationViewModel_Factory implements Factory<HaveEvaluationViewModel> {
  /**
   * Holding the provider, not the use case itself, delays resolution until get() is called.
   */
  private final Provider<EvaluationUserCase> evaluationUserCaseProvider;

  public HaveEvaluationViewModel_Factory(
      Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    this.evaluationUserCaseProvider = evaluationUserCaseProvider;
  }

  @Override
  public HaveEvaluationViewModel get() {
    // Repeats the provider lookup on every call. Whether instances repeat depends on how
    // EvaluationUserCase is scoped.
    return newInstance(evaluationUserCaseProvider.get());
  }

  public static HaveEvaluationViewModel_Factory create(
      Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    return new HaveEvaluationViewModel_Factory(evaluationUserCaseProvider);
  }

  /**
   * Builds the view model from a use case the caller already has, skipping the provider.
   */
  public static HaveEvaluationViewModel newInstance(EvaluationUserCase evaluationUserCase) {
    return new HaveEvaluationViewModel(evaluationUserCase);
  }
}
