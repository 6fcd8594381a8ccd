/*
 * Dagger calls create once with two providers. Each later get pulls one repository from each
 * provider and passes both, in constructor order, to newInstance, which builds the
 * UserCollectViewModel.
 */
package com.fenvonix.teacher.ui.mine.collect;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;
import com.fenvonix.teacher.data.repository.NewApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds UserCollectViewModel from a TeacherAppApiRepository and a NewApiRepository and caches nothing itself.
 */
public final class UserCollectViewModel_Factory implements Factory<UserCollectViewModel> {
  /**
   * Supplies the first constructor argument. The constructor only stores it, so it is read on each
   * get and never while the factory is built.
   */
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private final Provider<NewApiRepository> newApiRepositoryProvider;

  private UserCollectViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<NewApiRepository> newApiRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.newApiRepositoryProvider = newApiRepositoryProvider;
  }

  @Override
  public UserCollectViewModel get() {
    // The two providers are read left to right, and newInstance then calls new, so each call
    // returns a separate view model.
    return newInstance(repositoryProvider.get(), newApiRepositoryProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  public static UserCollectViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<NewApiRepository> newApiRepositoryProvider) {
    return new UserCollectViewModel_Factory(repositoryProvider, newApiRepositoryProvider);
  }

  /**
   * Lets callers that already hold the repositories skip the providers.
   */
  public static UserCollectViewModel newInstance(TeacherAppApiRepository repository,
      NewApiRepository newApiRepository) {
    return new UserCollectViewModel(repository, newApiRepository);
  }
}
