/*
 * Dagger Factory that builds RecommendBookByCourseViewModel: create stores a CxApiRepository
 * provider, and get asks that provider for a repository and hands it to newInstance, which runs
 * the constructor.
 */
package com.fenvonix.student.ui.book.paper;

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
    // Each call builds a new view model; whether the repository is shared depends on how the
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static RecommendBookByCourseViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new RecommendBookByCourseViewModel_Factory(repositoryProvider);
  }

  public static RecommendBookByCourseViewModel newInstance(CxApiRepository repository) {
    return new RecommendBookByCourseViewModel(repository);
  }
}
