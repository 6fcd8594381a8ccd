/*
 * Creates HaveEvaluationDetailsViewModel for Dagger. It stores a Provider of CxApiRepository;
 * get() pulls a repository and passes it to newInstance, which calls the constructor, so every
 * get() yields a new ViewModel.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HaveEvaluationDetailsViewModel_Factory implements Factory<HaveEvaluationDetailsViewModel> {
  /**
   * Read on each get(); the repository's scope comes from this Provider's binding, not from the
   * factory.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public HaveEvaluationDetailsViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HaveEvaluationDetailsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the given Provider in a new factory on every call; nothing is cached.
   */
  public static HaveEvaluationDetailsViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new HaveEvaluationDetailsViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds straight from a repository already at hand, bypassing the Provider.
   */
  public static HaveEvaluationDetailsViewModel newInstance(CxApiRepository repository) {
    return new HaveEvaluationDetailsViewModel(repository);
  }
}
