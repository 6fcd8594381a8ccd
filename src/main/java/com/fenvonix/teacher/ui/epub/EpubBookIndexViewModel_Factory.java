/*
 * Builds EpubBookIndexViewModel instances for Dagger: create wraps a CxApiRepository provider, and
 * each get call pulls a repository from it and hands it to the view model constructor through
 * newInstance.
 */
package com.fenvonix.teacher.ui.epub;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EpubBookIndexViewModel_Factory implements Factory<EpubBookIndexViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  private EpubBookIndexViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EpubBookIndexViewModel get() {
    // The provider is asked again on every call, so whether two view models share one repository
    // depends on that provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static EpubBookIndexViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EpubBookIndexViewModel_Factory(repositoryProvider);
  }

  public static EpubBookIndexViewModel newInstance(CxApiRepository repository) {
    return new EpubBookIndexViewModel(repository);
  }
}
