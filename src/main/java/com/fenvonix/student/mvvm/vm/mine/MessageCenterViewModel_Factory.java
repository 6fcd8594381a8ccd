/*
 * Builds MessageCenterViewModel instances for Dagger. get() asks the stored provider for a
 * CxApiRepository and hands it to newInstance, so each call produces a separate view model.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCenterViewModel_Factory implements Factory<MessageCenterViewModel> {
  /**
   * This provider is read on every get() call, not once when the factory is built.
   */
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public MessageCenterViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public MessageCenterViewModel get() {
    return newInstance(cxRepositoryProvider.get());
  }

  public static MessageCenterViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new MessageCenterViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * get() also goes through this constructor path, so code that already holds a repository can
   * call it and skip the provider.
   */
  public static MessageCenterViewModel newInstance(CxApiRepository cxRepository) {
    return new MessageCenterViewModel(cxRepository);
  }
}
