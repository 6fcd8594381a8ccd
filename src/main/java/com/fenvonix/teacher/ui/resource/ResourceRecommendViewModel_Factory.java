/*
 * Builds ResourceRecommendViewModel objects for Dagger. The factory holds a provider of the API
 * repository, and every get call takes a repository from the provider and passes it to the
 * constructor via newInstance. The constructor is private, so factories come only from create.
 */
package com.fenvonix.teacher.ui.resource;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceRecommendViewModel_Factory implements Factory<ResourceRecommendViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private ResourceRecommendViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResourceRecommendViewModel get() {
    // Each call yields a new view model. Repository sharing is governed by the provider's scope,
    // not by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static ResourceRecommendViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new ResourceRecommendViewModel_Factory(repositoryProvider);
  }

  public static ResourceRecommendViewModel newInstance(TeacherAppApiRepository repository) {
    return new ResourceRecommendViewModel(repository);
  }
}
