/*
 * Supplies MessageReceiveSettingViewModel instances to Dagger. The get path takes a
 * CxApiRepository from the stored repositoryProvider and passes it to newInstance. The static
 * newInstance builds the view model from a repository the caller already has.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageReceiveSettingViewModel_Factory implements Factory<MessageReceiveSettingViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public MessageReceiveSettingViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessageReceiveSettingViewModel get() {
    // The provider is queried and a new view model constructed on every call, so nothing is cached
    // here.
    return newInstance(repositoryProvider.get());
  }

  public static MessageReceiveSettingViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new MessageReceiveSettingViewModel_Factory(repositoryProvider);
  }

  public static MessageReceiveSettingViewModel newInstance(CxApiRepository repository) {
    return new MessageReceiveSettingViewModel(repository);
  }
}
