/*
 * Supplies MessageReceiveSettingViewModel instances to Dagger. create captures a
 * TeacherAppApiRepository provider, and each get asks that provider for a repository and passes it
 * to newInstance, which calls the constructor, giving a new ViewModel on every call.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageReceiveSettingViewModel_Factory implements Factory<MessageReceiveSettingViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private MessageReceiveSettingViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public MessageReceiveSettingViewModel get() {
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static MessageReceiveSettingViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new MessageReceiveSettingViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  /**
   * Static so a MessageReceiveSettingViewModel can be created from a repository the caller already
   * holds, with no provider needed.
   */
  public static MessageReceiveSettingViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository) {
    return new MessageReceiveSettingViewModel(teacherAppApiRepository);
  }
}
