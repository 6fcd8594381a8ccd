/*
 * Produces MessageCenterViewModel instances for Dagger. create stores a TeacherAppApiRepository
 * provider; every get call fetches a repository from it and hands it to newInstance, which runs
 * the constructor, so each call returns a new ViewModel.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageCenterViewModel_Factory implements Factory<MessageCenterViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private MessageCenterViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public MessageCenterViewModel get() {
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static MessageCenterViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new MessageCenterViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  /**
   * Static so a MessageCenterViewModel can be made from a repository directly, bypassing the
   * stored provider.
   */
  public static MessageCenterViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository) {
    return new MessageCenterViewModel(teacherAppApiRepository);
  }
}
