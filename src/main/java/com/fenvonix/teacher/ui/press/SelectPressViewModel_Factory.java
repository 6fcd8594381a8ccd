/*
 * Builds SelectPressViewModel objects for Dagger. The factory stores a repository provider, and
 * get asks that provider for a repository and hands it to newInstance, which calls the
 * constructor. Instances come only from create, because the constructor is private.
 */
package com.fenvonix.teacher.ui.press;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectPressViewModel_Factory implements Factory<SelectPressViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private SelectPressViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectPressViewModel get() {
    // A fresh view model is built on every call. Whether the repository is reused depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static SelectPressViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new SelectPressViewModel_Factory(repositoryProvider);
  }

  public static SelectPressViewModel newInstance(TeacherAppApiRepository repository) {
    return new SelectPressViewModel(repository);
  }
}
