/*
 * Builds GiftPacksViewModel instances for injection. get pulls a CxApiRepository from the stored
 * provider on every call and hands it to newInstance, so each call yields a new view model. create
 * wraps a provider in a factory, and newInstance is the direct constructor path.
 */
package com.fenvonix.student.ui.activity.student;

import com.fenvonix.student.data.repository.CxApiRepository;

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

  public static GiftPacksViewModel newInstance(CxApiRepository repository) {
    return new GiftPacksViewModel(repository);
  }
}
