package com.fenvonix.teacher.ui.pay;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a CxPayViewModel from a repository provider. Each get() asks the provider again, so
 * nothing is cached here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CxPayViewModel_Factory implements Factory<CxPayViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private CxPayViewModel_Factory(Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public CxPayViewModel get() {
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static CxPayViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new CxPayViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  // Static path for callers that already hold a repository, skipping the provider.
  public static CxPayViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository) {
    return new CxPayViewModel(teacherAppApiRepository);
  }
}
