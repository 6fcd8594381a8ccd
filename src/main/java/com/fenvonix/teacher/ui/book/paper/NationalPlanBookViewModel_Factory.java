/*
 * Builds NationalPlanBookViewModel instances: create wraps a repository provider in a factory, and
 * each get call pulls one repository from it and hands it to newInstance, which calls the
 * constructor.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NationalPlanBookViewModel_Factory implements Factory<NationalPlanBookViewModel> {
  // The repository is read from this provider on every get call, not when the factory itself is
  // built.
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private NationalPlanBookViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NationalPlanBookViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NationalPlanBookViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new NationalPlanBookViewModel_Factory(repositoryProvider);
  }

  public static NationalPlanBookViewModel newInstance(TeacherAppApiRepository repository) {
    return new NationalPlanBookViewModel(repository);
  }
}
