/*
 * Produces HaveEvaluationViewModel for Dagger from an EvaluationUserCase rather than a repository.
 * The Provider passed to the constructor is kept, and each get() fetches a use case from it and
 * hands it to newInstance, which runs the constructor once per call.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.EvaluationUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaveEvaluationViewModel_Factory implements Factory<HaveEvaluationViewModel> {
  /**
   * Queried on every get(); whether instances share one use case depends on the Provider's
   * binding.
   */
  private final Provider<EvaluationUserCase> evaluationUserCaseProvider;

  public HaveEvaluationViewModel_Factory(Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    this.evaluationUserCaseProvider = evaluationUserCaseProvider;
  }

  @Override
  public HaveEvaluationViewModel get() {
    return newInstance(evaluationUserCaseProvider.get());
  }

  /**
   * Each call builds a separate factory around the given Provider.
   */
  public static HaveEvaluationViewModel_Factory create(
      Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    return new HaveEvaluationViewModel_Factory(evaluationUserCaseProvider);
  }

  /**
   * Constructs directly from a use case already in hand; get() also routes through here after
   * fetching from the Provider.
   */
  public static HaveEvaluationViewModel newInstance(EvaluationUserCase evaluationUserCase) {
    return new HaveEvaluationViewModel(evaluationUserCase);
  }
}
