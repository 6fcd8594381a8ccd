/*
 * Dagger factory for PbRepository: each get() asks serviceProvider for a PbApiService and passes
 * it to newInstance, which returns a newly constructed repository.
 */
package com.fenvonix.student.mvvm.data.repository;

import com.fenvonix.student.mvvm.data.api.PbApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PbRepository_Factory implements Factory<PbRepository> {
  /**
   * Looked up on every get() call rather than held as a fixed service.
   */
  private final Provider<PbApiService> serviceProvider;

  public PbRepository_Factory(Provider<PbApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PbRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static PbRepository_Factory create(Provider<PbApiService> serviceProvider) {
    return new PbRepository_Factory(serviceProvider);
  }

  /**
   * Constructs the repository from a service given directly, without the provider.
   */
  public static PbRepository newInstance(PbApiService service) {
    return new PbRepository(service);
  }
}
