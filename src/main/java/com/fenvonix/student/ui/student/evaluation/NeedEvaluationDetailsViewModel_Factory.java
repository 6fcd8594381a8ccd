/*
 * Builds NeedEvaluationDetailsViewModel instances for Dagger by pulling an EvaluationUserCase from
 * the stored provider on each get call and passing it through newInstance to the constructor.
 */
package com.fenvonix.student.ui.student.evaluation;

import com.fenvonix.student.data.repository.EvaluationUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedEvaluationDetailsViewModel_Factory implements Factory<NeedEvaluationDetailsViewModel> {
  private final Provider<EvaluationUserCase> evaluationUserCaseProvider;

  public NeedEvaluationDetailsViewModel_Factory(
      Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    this.evaluationUserCaseProvider = evaluationUserCaseProvider;
  }

  @Override
  public NeedEvaluationDetailsViewModel get() {
    // The provider is asked again on every call, so each get returns a new view model.
    return newInstance(evaluationUserCaseProvider.get());
  }

  public static NeedEvaluationDetailsViewModel_Factory create(
      Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    return new NeedEvaluationDetailsViewModel_Factory(evaluationUserCaseProvider);
  }

  /**
   * Builds the view model straight from a use case the caller already holds, with no provider.
   */
  public static NeedEvaluationDetailsViewModel newInstance(
      EvaluationUserCase evaluationUserCase) {
    return new NeedEvaluationDetailsViewModel(evaluationUserCase);
  }
}
