/*
 * Supplies MessageCenterViewModel instances to Dagger. The get path obtains a CxApiRepository from
 * the stored provider and forwards it to newInstance. The static newInstance also serves callers
 * that hold a repository already.
 */
package com.fenvonix.student.ui.activity.mine;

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
    // The repository is requested from the provider and a new view model is built on every call.
    return newInstance(cxRepositoryProvider.get());
  }

  public static MessageCenterViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new MessageCenterViewModel_Factory(cxRepositoryProvider);
  }

  public static MessageCenterViewModel newInstance(CxApiRepository cxRepository) {
    return new MessageCenterViewModel(cxRepository);
  }
}
