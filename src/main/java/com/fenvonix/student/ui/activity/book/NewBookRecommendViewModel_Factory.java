/*
 * Builds NewBookRecommendViewModel instances for Dagger from a Provider of CxApiRepository. The
 * get method resolves the provider and passes the repository to newInstance, which calls the view
 * model constructor directly.
 */
package com.fenvonix.student.ui.activity.book;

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
    // The provider is asked for a repository on every call, so each get returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static NewBookRecommendViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    // Only stores the provider; nothing is resolved until get runs.
    return new NewBookRecommendViewModel_Factory(repositoryProvider);
  }

  public static NewBookRecommendViewModel newInstance(CxApiRepository repository) {
    return new NewBookRecommendViewModel(repository);
  }
}
