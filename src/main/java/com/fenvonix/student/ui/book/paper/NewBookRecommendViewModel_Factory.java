/*
 * Dagger Factory that builds NewBookRecommendViewModel: create stores a CxApiRepository provider,
 * and get asks that provider for a repository and hands it to newInstance, which runs the
 * constructor.
 */
package com.fenvonix.student.ui.book.paper;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewBookRecommendViewModel_Factory implements Factory<NewBookRecommendViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public NewBookRecommendViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewBookRecommendViewModel get() {
    // Each call builds a new view model; whether the repository is shared depends on how the
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static NewBookRecommendViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new NewBookRecommendViewModel_Factory(repositoryProvider);
  }

  public static NewBookRecommendViewModel newInstance(CxApiRepository repository) {
    return new NewBookRecommendViewModel(repository);
  }
}
