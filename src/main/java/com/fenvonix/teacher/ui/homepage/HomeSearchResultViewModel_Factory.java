/*
 * Dagger factory for HomeSearchResultViewModel. create keeps a provider for the API repository,
 * and get takes one repository from it and hands it to newInstance, which calls the constructor.
 */
package com.fenvonix.teacher.ui.homepage;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeSearchResultViewModel_Factory implements Factory<HomeSearchResultViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private HomeSearchResultViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeSearchResultViewModel get() {
    // A new view model is built on every call, and no instance is kept by the factory.
    return newInstance(repositoryProvider.get());
  }

  public static HomeSearchResultViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new HomeSearchResultViewModel_Factory(repositoryProvider);
  }

  // Static, so a caller that already has a repository can build the view model directly.
  public static HomeSearchResultViewModel newInstance(TeacherAppApiRepository repository) {
    return new HomeSearchResultViewModel(repository);
  }
}
