/*
 * Builds GiftPacksViewModel instances for Dagger, fetching a CxApiRepository from its provider on
 * each get call, so every call returns a new view model.
 */
package com.fenvonix.student.ui.student;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftPacksViewModel_Factory implements Factory<GiftPacksViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public GiftPacksViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GiftPacksViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GiftPacksViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new GiftPacksViewModel_Factory(repositoryProvider);
  }

  /**
   * Static route to a view model when a repository is already at hand, with no factory instance
   * needed.
   */
  public static GiftPacksViewModel newInstance(CxApiRepository repository) {
    return new GiftPacksViewModel(repository);
  }
}
