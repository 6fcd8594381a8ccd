/*
 * Creates WebPageViewModel objects for Dagger from one NewApiRepository provider. create() stores
 * the provider. Each get() takes a repository from it and passes it to newInstance, which invokes
 * the constructor.
 */
package com.fenvonix.teacher.ui;

import com.fenvonix.teacher.data.repository.NewApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebPageViewModel_Factory implements Factory<WebPageViewModel> {
  private final Provider<NewApiRepository> repositoryProvider;

  private WebPageViewModel_Factory(Provider<NewApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebPageViewModel get() {
    // No instance is kept, so each call returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static WebPageViewModel_Factory create(Provider<NewApiRepository> repositoryProvider) {
    return new WebPageViewModel_Factory(repositoryProvider);
  }

  public static WebPageViewModel newInstance(NewApiRepository repository) {
    return new WebPageViewModel(repository);
  }
}
