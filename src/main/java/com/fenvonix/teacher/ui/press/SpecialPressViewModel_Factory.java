/*
 * Builds SpecialPressViewModel objects for Dagger. The factory keeps a repository provider; get
 * takes a repository from it and passes it through newInstance to the constructor. The constructor
 * is private, so a factory can be obtained only from create.
 */
package com.fenvonix.teacher.ui.press;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpecialPressViewModel_Factory implements Factory<SpecialPressViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private SpecialPressViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpecialPressViewModel get() {
    // Each call builds a new view model. Whether repository instances are shared is set by the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static SpecialPressViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new SpecialPressViewModel_Factory(repositoryProvider);
  }

  public static SpecialPressViewModel newInstance(TeacherAppApiRepository repository) {
    return new SpecialPressViewModel(repository);
  }
}
