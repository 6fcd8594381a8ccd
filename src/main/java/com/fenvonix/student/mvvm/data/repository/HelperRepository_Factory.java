/*
 * Dagger factory for HelperRepository: get() fetches a HelperService from helperServiceProvider
 * and feeds it to newInstance, which creates a fresh repository on each call.
 */
package com.fenvonix.student.mvvm.data.repository;

import com.fenvonix.student.mvvm.data.api.HelperService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperRepository_Factory implements Factory<HelperRepository> {
  /**
   * The service is requested from this provider on every get() rather than captured when the
   * factory is built.
   */
  private final Provider<HelperService> helperServiceProvider;

  public HelperRepository_Factory(Provider<HelperService> helperServiceProvider) {
    this.helperServiceProvider = helperServiceProvider;
  }

  @Override
  public HelperRepository get() {
    return newInstance(helperServiceProvider.get());
  }

  public static HelperRepository_Factory create(
      Provider<HelperService> helperServiceProvider) {
    return new HelperRepository_Factory(helperServiceProvider);
  }

  /**
   * Static path that constructs the repository from a service already in hand, with no provider
   * involved.
   */
  public static HelperRepository newInstance(HelperService helperService) {
    return new HelperRepository(helperService);
  }
}
