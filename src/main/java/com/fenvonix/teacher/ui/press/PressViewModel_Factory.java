/*
 * Builds PressViewModel objects for Dagger. The factory keeps a provider of the API repository,
 * and each get call pulls a repository from that provider and passes it to the constructor through
 * newInstance. The constructor is private, so callers obtain a factory only through create.
 */
package com.fenvonix.teacher.ui.press;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PressViewModel_Factory implements Factory<PressViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private PressViewModel_Factory(Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public PressViewModel get() {
    // Every call builds a new view model. Whether the repository is shared between view models
    // depends only on how the provider is scoped.
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static PressViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new PressViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  public static PressViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository) {
    return new PressViewModel(teacherAppApiRepository);
  }
}
