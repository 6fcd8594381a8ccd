/*
 * Supplies NeedEvaluationDetailsViewModel to Dagger, with an EvaluationUserCase as its one
 * dependency. The factory stores a Provider, get() pulls a use case from it and forwards it to
 * newInstance, and newInstance calls the constructor, so each get() returns a distinct ViewModel.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.EvaluationUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedEvaluationDetailsViewModel_Factory implements Factory<NeedEvaluationDetailsViewModel> {
  /**
   * Read on every get(); whether the use case is shared is set by the Provider's own binding.
   */
  private final Provider<EvaluationUserCase> evaluationUserCaseProvider;

  public NeedEvaluationDetailsViewModel_Factory(
      Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    this.evaluationUserCaseProvider = evaluationUserCaseProvider;
  }

  @Override
  public NeedEvaluationDetailsViewModel get() {
    return newInstance(evaluationUserCaseProvider.get());
  }

  /**
   * Allocates a new factory per call; unlike the key factories, there is no singleton holder.
   */
  public static NeedEvaluationDetailsViewModel_Factory create(
      Provider<EvaluationUserCase> evaluationUserCaseProvider) {
    return new NeedEvaluationDetailsViewModel_Factory(evaluationUserCaseProvider);
  }

  /**
   * Constructs from a use case already obtained, so callers outside Dagger can skip the Provider.
   */
  public static NeedEvaluationDetailsViewModel newInstance(
      EvaluationUserCase evaluationUserCase) {
    return new NeedEvaluationDetailsViewModel(evaluationUserCase);
  }
}
