/*
 * Builds UserDynamicPageViewModel instances for the dependency graph. create wraps a
 * NewApiRepository provider, and each get call takes a repository from that provider and passes it
 * to newInstance, which calls the view model constructor.
 */
package com.fenvonix.teacher.ui.mine;

import com.fenvonix.teacher.data.repository.NewApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserDynamicPageViewModel_Factory implements Factory<UserDynamicPageViewModel> {
  private final Provider<NewApiRepository> newApiRepositoryProvider;

  private UserDynamicPageViewModel_Factory(
      Provider<NewApiRepository> newApiRepositoryProvider) {
    this.newApiRepositoryProvider = newApiRepositoryProvider;
  }

  @Override
  public UserDynamicPageViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on that provider's scoping.
    return newInstance(newApiRepositoryProvider.get());
  }

  public static UserDynamicPageViewModel_Factory create(
      Provider<NewApiRepository> newApiRepositoryProvider) {
    return new UserDynamicPageViewModel_Factory(newApiRepositoryProvider);
  }

  public static UserDynamicPageViewModel newInstance(NewApiRepository newApiRepository) {
    return new UserDynamicPageViewModel(newApiRepository);
  }
}
