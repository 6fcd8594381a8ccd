/*
 * Creates SettingViewModel for Dagger: get pulls a repository from the stored provider and passes
 * it to newInstance.
 */
package com.fenvonix.teacher.ui.mine;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private SettingViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // The provider is queried on every get, so each call builds a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new SettingViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so a repository already in hand can build the view model directly.
   */
  public static SettingViewModel newInstance(TeacherAppApiRepository repository) {
    return new SettingViewModel(repository);
  }
}
