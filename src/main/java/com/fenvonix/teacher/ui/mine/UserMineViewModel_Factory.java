/*
 * Builds UserMineViewModel instances for the dependency graph. create stores a CxApiRepository
 * provider, and each get call takes a repository from it and passes it to newInstance, which calls
 * the constructor.
 */
package com.fenvonix.teacher.ui.mine;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserMineViewModel_Factory implements Factory<UserMineViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  private UserMineViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserMineViewModel get() {
    // The provider is consulted on every call, so sharing of the repository follows the provider's
    // scoping.
    return newInstance(cxRepositoryProvider.get());
  }

  public static UserMineViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new UserMineViewModel_Factory(cxRepositoryProvider);
  }

  public static UserMineViewModel newInstance(CxApiRepository cxRepository) {
    return new UserMineViewModel(cxRepository);
  }
}
