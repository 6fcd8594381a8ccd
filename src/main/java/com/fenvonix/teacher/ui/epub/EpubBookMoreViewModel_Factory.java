/*
 * Builds EpubBookMoreViewModel instances for Dagger: create wraps a CxApiRepository provider, and
 * each get call pulls a repository from it and hands it to the view model constructor through
 * newInstance.
 */
package com.fenvonix.teacher.ui.epub;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EpubBookMoreViewModel_Factory implements Factory<EpubBookMoreViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  private EpubBookMoreViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EpubBookMoreViewModel get() {
    // The provider is asked again on every call, so whether two view models share one repository
    // depends on that provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static EpubBookMoreViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new EpubBookMoreViewModel_Factory(repositoryProvider);
  }

  public static EpubBookMoreViewModel newInstance(CxApiRepository repository) {
    return new EpubBookMoreViewModel(repository);
  }
}
