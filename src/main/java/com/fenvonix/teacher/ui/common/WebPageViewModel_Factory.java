/*
 * Produces WebPageViewModel instances. The create method keeps a TeacherAppApiRepository provider.
 * Each get call fetches a repository from it and forwards it to newInstance, which calls the
 * constructor.
 */
package com.fenvonix.teacher.ui.common;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebPageViewModel_Factory implements Factory<WebPageViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private WebPageViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebPageViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WebPageViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new WebPageViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, letting callers that already hold a repository skip the factory.
   */
  public static WebPageViewModel newInstance(TeacherAppApiRepository repository) {
    return new WebPageViewModel(repository);
  }
}
