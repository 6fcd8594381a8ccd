/*
 * Dagger factory for EvaluationUserCase: each get() draws a CxApiRepository from
 * repositoryProvider and passes it to newInstance, producing a new use case per call.
 */
package com.fenvonix.student.mvvm.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluationUserCase_Factory implements Factory<EvaluationUserCase> {
  /**
   * Resolved at every get(), so the factory holds no repository of its own.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public EvaluationUserCase_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EvaluationUserCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static EvaluationUserCase_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EvaluationUserCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, skipping the provider lookup.
   */
  public static EvaluationUserCase newInstance(CxApiRepository repository) {
    return new EvaluationUserCase(repository);
  }
}
