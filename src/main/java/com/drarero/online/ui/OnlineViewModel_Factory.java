/*
 * Builds OnlineViewModel for Dagger. Each get call pulls a CxApiRepository from the held provider
 * and passes it to newInstance, so every call yields a new view model. The constructor is private,
 * so outside code builds the factory through create.
 */
package com.drarero.online.ui;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnlineViewModel_Factory implements Factory<OnlineViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  private OnlineViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public OnlineViewModel get() {
    return newInstance(cxRepositoryProvider.get());
  }

  public static OnlineViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new OnlineViewModel_Factory(cxRepositoryProvider);
  }

  public static OnlineViewModel newInstance(CxApiRepository cxRepository) {
    return new OnlineViewModel(cxRepository);
  }
}
