/*
 * Builds UserCollectEpubViewModel objects for Dagger. create wraps a Provider of NewApiRepository,
 * and each get asks that provider for a repository and passes it to newInstance, so every call
 * returns a new view model.
 */
package com.drarero.feature.epub.ui;

import com.fenvonix.teacher.data.repository.NewApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserCollectEpubViewModel_Factory implements Factory<UserCollectEpubViewModel> {
  private final Provider<NewApiRepository> repositoryProvider;

  private UserCollectEpubViewModel_Factory(
      Provider<NewApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCollectEpubViewModel get() {
    // The repository is fetched on each call, not when the factory is built, so the provider's
    // binding decides whether it is shared.
    return newInstance(repositoryProvider.get());
  }

  public static UserCollectEpubViewModel_Factory create(
      Provider<NewApiRepository> repositoryProvider) {
    return new UserCollectEpubViewModel_Factory(repositoryProvider);
  }

  public static UserCollectEpubViewModel newInstance(NewApiRepository repository) {
    return new UserCollectEpubViewModel(repository);
  }
}
