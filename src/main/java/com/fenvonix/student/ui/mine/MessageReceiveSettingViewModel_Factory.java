/*
 * Builds MessageReceiveSettingViewModel for Dagger from a CxApiRepository obtained from the stored
 * provider on each get call.
 */
package com.fenvonix.student.ui.mine;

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
    // A new view model is made on every call; whether the repository is shared depends on the
    // provider's own scope.
    return newInstance(repositoryProvider.get());
  }

  public static MessageReceiveSettingViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new MessageReceiveSettingViewModel_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider and builds the view model directly.
   */
  public static MessageReceiveSettingViewModel newInstance(CxApiRepository repository) {
    return new MessageReceiveSettingViewModel(repository);
  }
}
