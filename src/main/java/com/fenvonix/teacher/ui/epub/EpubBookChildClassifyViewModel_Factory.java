/*
 * Builds EpubBookChildClassifyViewModel instances for Dagger from a provider of CxApiRepository.
 * The create method wraps the provider, and each get resolves it and passes the repository to
 * newInstance.
 */
package com.fenvonix.teacher.ui.epub;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EpubBookChildClassifyViewModel_Factory implements Factory<EpubBookChildClassifyViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private EpubBookChildClassifyViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EpubBookChildClassifyViewModel get() {
    // Resolves the provider on every call, so each get returns a newly constructed view model.
    return newInstance(repositoryProvider.get());
  }

  public static EpubBookChildClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EpubBookChildClassifyViewModel_Factory(repositoryProvider);
  }

  public static EpubBookChildClassifyViewModel newInstance(CxApiRepository repository) {
    return new EpubBookChildClassifyViewModel(repository);
  }
}
