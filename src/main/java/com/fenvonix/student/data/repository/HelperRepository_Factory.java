/*
 * Dagger factory for HelperRepository: get() pulls a HelperService from the stored provider on
 * every call and hands it to newInstance, so each call builds a new repository; create() only
 * wraps the provider, and newInstance builds a repository straight from a service without any
 * provider.
 */
package com.fenvonix.student.data.repository;

import com.fenvonix.student.data.api.HelperService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperRepository_Factory implements Factory<HelperRepository> {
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

  public static HelperRepository newInstance(HelperService helperService) {
    return new HelperRepository(helperService);
  }
}
