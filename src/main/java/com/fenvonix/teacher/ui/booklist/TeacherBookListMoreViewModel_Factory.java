/*
 * Produces TeacherBookListMoreViewModel objects for Dagger. Each get() takes a repository from the
 * single stored provider and passes it to newInstance, which calls the constructor. Callers obtain
 * the factory through create, since the constructor is private.
 */
package com.fenvonix.teacher.ui.booklist;

import com.drarero.network.repository.teacher.CxglBooklistApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeacherBookListMoreViewModel_Factory implements Factory<TeacherBookListMoreViewModel> {
  private final Provider<CxglBooklistApiRepository> repositoryProvider;

  private TeacherBookListMoreViewModel_Factory(
      Provider<CxglBooklistApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherBookListMoreViewModel get() {
    // The provider is queried on each call, and its scoping decides whether the repository is
    // shared.
    return newInstance(repositoryProvider.get());
  }

  public static TeacherBookListMoreViewModel_Factory create(
      Provider<CxglBooklistApiRepository> repositoryProvider) {
    return new TeacherBookListMoreViewModel_Factory(repositoryProvider);
  }

  // Usable directly when a repository is already available.
  public static TeacherBookListMoreViewModel newInstance(
      CxglBooklistApiRepository repository) {
    return new TeacherBookListMoreViewModel(repository);
  }
}
