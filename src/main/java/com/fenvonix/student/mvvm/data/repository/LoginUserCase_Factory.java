/*
 * Dagger factory for LoginUserCase: get() takes a CxApiRepository from repositoryProvider and
 * passes it to newInstance, creating a new use case each time.
 */
package com.fenvonix.student.mvvm.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUserCase_Factory implements Factory<LoginUserCase> {
  /**
   * Queried on every get(), so the repository is never cached inside the factory.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public LoginUserCase_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginUserCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoginUserCase_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new LoginUserCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller supplies directly.
   */
  public static LoginUserCase newInstance(CxApiRepository repository) {
    return new LoginUserCase(repository);
  }
}
