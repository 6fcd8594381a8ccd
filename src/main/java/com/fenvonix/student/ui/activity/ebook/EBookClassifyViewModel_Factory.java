/*
 * Builds EBookClassifyViewModel instances for Dagger. The factory keeps a CxApiRepository
 * provider, and each get() asks that provider for a repository and constructs a new view model
 * with it. The static create wraps a provider, while newInstance builds directly from a repository
 * already resolved.
 */
package com.fenvonix.student.ui.activity.ebook;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EBookClassifyViewModel_Factory implements Factory<EBookClassifyViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public EBookClassifyViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EBookClassifyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EBookClassifyViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new EBookClassifyViewModel_Factory(repositoryProvider);
  }

  public static EBookClassifyViewModel newInstance(CxApiRepository repository) {
    return new EBookClassifyViewModel(repository);
  }
}
