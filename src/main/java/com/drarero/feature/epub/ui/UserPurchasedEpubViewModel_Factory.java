/*
 * Builds UserPurchasedEpubViewModel objects for Dagger. create wraps a Provider of
 * CxApiRepository, and each get asks that provider for a repository and passes it to newInstance,
 * so every call returns a new view model.
 */
package com.drarero.feature.epub.ui;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserPurchasedEpubViewModel_Factory implements Factory<UserPurchasedEpubViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  private UserPurchasedEpubViewModel_Factory(
      Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserPurchasedEpubViewModel get() {
    // The repository is fetched on each call, not when the factory is built, so the provider's
    // binding decides whether it is shared.
    return newInstance(repositoryProvider.get());
  }

  public static UserPurchasedEpubViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new UserPurchasedEpubViewModel_Factory(repositoryProvider);
  }

  public static UserPurchasedEpubViewModel newInstance(CxApiRepository repository) {
    return new UserPurchasedEpubViewModel(repository);
  }
}
