/*
 * Builds EpubBookAllClassifyViewModel instances for Dagger from a provider of CxApiRepository. The
 * create method wraps the provider, and each get resolves it and passes the repository to
 * newInstance.
 */
package com.fenvonix.teacher.ui.epub;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EpubBookAllClassifyViewModel_Factory implements Factory<EpubBookAllClassifyViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private EpubBookAllClassifyViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EpubBookAllClassifyViewModel get() {
    // Resolves the provider on every call, so each get returns a newly constructed view model.
    return newInstance(repositoryProvider.get());
  }

  public static EpubBookAllClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EpubBookAllClassifyViewModel_Factory(repositoryProvider);
  }

  public static EpubBookAllClassifyViewModel newInstance(CxApiRepository repository) {
    return new EpubBookAllClassifyViewModel(repository);
  }
}
