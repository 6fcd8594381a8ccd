/*
 * Builds ApplyStyleBookViewModel instances for dependency injection. create() wraps a
 * TeacherAppApiRepository provider and a CxglStylebookApiRepository provider. Each get() asks both
 * providers for a value and passes them to newInstance, which runs the view model constructor.
 * newInstance can also be called directly with ready repositories, without going through the
 * providers.
 */
package com.fenvonix.teacher.ui.book.style;

import com.drarero.network.repository.teacher.CxglStylebookApiRepository;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyStyleBookViewModel_Factory implements Factory<ApplyStyleBookViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private final Provider<CxglStylebookApiRepository> stylebookApiRepositoryProvider;

  private ApplyStyleBookViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglStylebookApiRepository> stylebookApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
    this.stylebookApiRepositoryProvider = stylebookApiRepositoryProvider;
  }

  @Override
  public ApplyStyleBookViewModel get() {
    // Providers are read on each call, not at construction. Each get() therefore yields a new view
    // model built from whatever the providers return at that moment.
    return newInstance(teacherAppApiRepositoryProvider.get(), stylebookApiRepositoryProvider.get());
  }

  public static ApplyStyleBookViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglStylebookApiRepository> stylebookApiRepositoryProvider) {
    return new ApplyStyleBookViewModel_Factory(teacherAppApiRepositoryProvider, stylebookApiRepositoryProvider);
  }

  public static ApplyStyleBookViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository,
      CxglStylebookApiRepository stylebookApiRepository) {
    return new ApplyStyleBookViewModel(teacherAppApiRepository, stylebookApiRepository);
  }
}
