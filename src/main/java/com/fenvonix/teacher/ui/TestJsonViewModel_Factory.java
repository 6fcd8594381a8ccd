/*
 * Creates TestJsonViewModel objects for Dagger from a single NewApiRepository provider. create()
 * stores the provider. Each get() takes one repository from it and hands it to newInstance, which
 * calls the constructor.
 */
package com.fenvonix.teacher.ui;

import com.fenvonix.teacher.data.repository.NewApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TestJsonViewModel_Factory implements Factory<TestJsonViewModel> {
  private final Provider<NewApiRepository> newApiRepositoryProvider;

  private TestJsonViewModel_Factory(Provider<NewApiRepository> newApiRepositoryProvider) {
    this.newApiRepositoryProvider = newApiRepositoryProvider;
  }

  @Override
  public TestJsonViewModel get() {
    // Nothing is cached, so each call yields a separate view model.
    return newInstance(newApiRepositoryProvider.get());
  }

  public static TestJsonViewModel_Factory create(
      Provider<NewApiRepository> newApiRepositoryProvider) {
    return new TestJsonViewModel_Factory(newApiRepositoryProvider);
  }

  public static TestJsonViewModel newInstance(NewApiRepository newApiRepository) {
    return new TestJsonViewModel(newApiRepository);
  }
}
