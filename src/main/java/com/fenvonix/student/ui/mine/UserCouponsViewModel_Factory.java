/*
 * Supplies UserCouponsViewModel objects to Dagger. create wraps a CxApiRepository provider, and
 * each get() asks that provider for a repository and passes it to newInstance, which calls the
 * constructor.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCouponsViewModel_Factory implements Factory<UserCouponsViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public UserCouponsViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCouponsViewModel get() {
    // The repository is looked up on every call and not stored, so each get() returns a new view
    // model built with whatever repository the provider hands back at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static UserCouponsViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new UserCouponsViewModel_Factory(repositoryProvider);
  }

  public static UserCouponsViewModel newInstance(CxApiRepository repository) {
    return new UserCouponsViewModel(repository);
  }
}
