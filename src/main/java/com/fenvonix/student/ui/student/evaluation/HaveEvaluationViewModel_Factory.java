/*
 * Builds HaveEvaluationViewModel instances for Dagger, with each get pulling an EvaluationUserCase
 * from the stored provider and handing it to the constructor through newInstance.
 */
package com.fenvonix.student.ui.student.evaluation;

import com.fenvonix.student.data.repository.EvaluationUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaveEvaluationViewModel_Factory implements Factory<HaveEvaluationViewModel> {
  private final Provider<EvaluationUserCase> evaluationUserCaseProvider;

  public HaveEvaluationViewModel_Factory(
      Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    this.evaluationUserCaseProvider = evaluationUserCaseProvider;
  }

  @Override
  public HaveEvaluationViewModel get() {
    // The use case is resolved when get runs, not when the factory is built, so the factory can
    // exist before its dependency does.
    return newInstance(evaluationUserCaseProvider.get());
  }

  public static HaveEvaluationViewModel_Factory create(
      Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    return new HaveEvaluationViewModel_Factory(evaluationUserCaseProvider);
  }

  /**
   * Builds the view model straight from a use case the caller already holds, with no provider.
   */
  public static HaveEvaluationViewModel newInstance(EvaluationUserCase evaluationUserCase) {
    return new HaveEvaluationViewModel(evaluationUserCase);
  }
}
