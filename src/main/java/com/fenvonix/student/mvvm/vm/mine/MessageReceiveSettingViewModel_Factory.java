/*
 * Dagger factory for MessageReceiveSettingViewModel. Each get() pulls a CxApiRepository from the
 * stored provider and passes it through newInstance, which produces a new view model on every
 * call.
 */
package com.fenvonix.student.mvvm.vm.mine;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageReceiveSettingViewModel_Factory implements Factory<MessageReceiveSettingViewModel> {
  /**
   * This provider is queried on each get(), so the factory itself keeps no repository.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public MessageReceiveSettingViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessageReceiveSettingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MessageReceiveSettingViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new MessageReceiveSettingViewModel_Factory(repositoryProvider);
  }

  /**
   * get() uses this same path, and callers holding a repository can call it directly without a
   * provider.
   */
  public static MessageReceiveSettingViewModel newInstance(CxApiRepository repository) {
    return new MessageReceiveSettingViewModel(repository);
  }
}
