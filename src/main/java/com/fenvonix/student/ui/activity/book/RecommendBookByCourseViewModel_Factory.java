/*
 * Builds RecommendBookByCourseViewModel instances for Dagger from a Provider of CxApiRepository.
 * The get method resolves the provider and passes the repository to newInstance, which invokes the
 * view model constructor directly.
 */
package com.fenvonix.student.ui.activity.book;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendBookByCourseViewModel_Factory implements Factory<RecommendBookByCourseViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public RecommendBookByCourseViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecommendBookByCourseViewModel get() {
    // The provider is resolved on each call, so every get yields a separate view model.
    return newInstance(repositoryProvider.get());
  }

  public static RecommendBookByCourseViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    // Wraps the provider without resolving it.
    return new RecommendBookByCourseViewModel_Factory(repositoryProvider);
  }

  public static RecommendBookByCourseViewModel newInstance(CxApiRepository repository) {
    return new RecommendBookByCourseViewModel(repository);
  }
}
