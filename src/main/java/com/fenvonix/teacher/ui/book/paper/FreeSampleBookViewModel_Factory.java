/*
 * Builds FreeSampleBookViewModel instances from a TeacherAppApiRepository provider. create only
 * stores the provider; get asks it for a repository each time and hands that to newInstance, the
 * one place that calls the constructor.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreeSampleBookViewModel_Factory implements Factory<FreeSampleBookViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private FreeSampleBookViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FreeSampleBookViewModel get() {
    // No instance is cached here, so every call yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static FreeSampleBookViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new FreeSampleBookViewModel_Factory(repositoryProvider);
  }

  public static FreeSampleBookViewModel newInstance(TeacherAppApiRepository repository) {
    return new FreeSampleBookViewModel(repository);
  }
}
