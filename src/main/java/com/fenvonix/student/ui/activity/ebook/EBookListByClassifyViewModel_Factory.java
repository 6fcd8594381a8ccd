/*
 * Builds EBookListByClassifyViewModel instances for Dagger. The factory keeps a CxApiRepository
 * provider, and each get() asks that provider for a repository and constructs a new view model
 * with it. The static create wraps a provider, while newInstance builds directly from a repository
 * already resolved, skipping the provider.
 */
package com.fenvonix.student.ui.activity.ebook;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EBookListByClassifyViewModel_Factory implements Factory<EBookListByClassifyViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public EBookListByClassifyViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EBookListByClassifyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EBookListByClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EBookListByClassifyViewModel_Factory(repositoryProvider);
  }

  public static EBookListByClassifyViewModel newInstance(CxApiRepository repository) {
    return new EBookListByClassifyViewModel(repository);
  }
}
