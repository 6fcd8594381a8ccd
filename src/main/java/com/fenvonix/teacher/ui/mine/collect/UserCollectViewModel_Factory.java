package com.fenvonix.teacher.ui.mine.collect;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds UserCollectViewModel from a TeacherAppApiRepository and caches nothing itself.
 */
public final class UserCollectViewModel_Factory implements Factory<UserCollectViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private UserCollectViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCollectViewModel get() {
    // The provider is asked on every call, so each get() returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static UserCollectViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new UserCollectViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static UserCollectViewModel newInstance(TeacherAppApiRepository repository) {
    return new UserCollectViewModel(repository);
  }
}
