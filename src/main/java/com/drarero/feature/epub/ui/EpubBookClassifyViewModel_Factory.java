/*
 * Builds EpubBookClassifyViewModel objects for Dagger. create wraps a Provider of CxApiRepository,
 * and each get asks that provider for a repository and passes it to newInstance, so every call
 * returns a new view model.
 */
package com.drarero.feature.epub.ui;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EpubBookClassifyViewModel_Factory implements Factory<EpubBookClassifyViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  private EpubBookClassifyViewModel_Factory(
      Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EpubBookClassifyViewModel get() {
    // The repository is fetched on each call, not when the factory is built, so the provider's
    // binding decides whether it is shared.
    return newInstance(repositoryProvider.get());
  }

  public static EpubBookClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EpubBookClassifyViewModel_Factory(repositoryProvider);
  }

  public static EpubBookClassifyViewModel newInstance(CxApiRepository repository) {
    return new EpubBookClassifyViewModel(repository);
  }
}
