/*
 * Dagger factory for CxApiRepository: get() pulls a CxApiService from serviceProvider and passes
 * it to newInstance, so every call yields a new repository.
 */
package com.fenvonix.student.mvvm.data.repository;

import com.fenvonix.student.mvvm.data.api.CxApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CxApiRepository_Factory implements Factory<CxApiRepository> {
  /**
   * The service is looked up through this provider on each get(), not stored at construction.
   */
  private final Provider<CxApiService> serviceProvider;

  public CxApiRepository_Factory(Provider<CxApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CxApiRepository get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Static creation path that wraps the given provider in a new factory.
   */
  public static CxApiRepository_Factory create(Provider<CxApiService> serviceProvider) {
    return new CxApiRepository_Factory(serviceProvider);
  }

  public static CxApiRepository newInstance(CxApiService service) {
    return new CxApiRepository(service);
  }
}
