/*
 * Makes MessageCenterViewModel instances for Dagger by resolving the stored CxApiRepository
 * provider and passing the result to the constructor.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCenterViewModel_Factory implements Factory<MessageCenterViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public MessageCenterViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public MessageCenterViewModel get() {
    // Because the provider is resolved at get time, any exception it throws surfaces here, and
    // every call yields a distinct view model.
    return newInstance(cxRepositoryProvider.get());
  }

  /**
   * Static entry point to use in place of the constructor.
   */
  public static MessageCenterViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new MessageCenterViewModel_Factory(cxRepositoryProvider);
  }

  public static MessageCenterViewModel newInstance(CxApiRepository cxRepository) {
    return new MessageCenterViewModel(cxRepository);
  }
}
