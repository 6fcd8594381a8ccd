/*
 * Lets Dagger create CxPayViewModel with its two repositories. create stores both providers, get
 * reads from them, and newInstance runs the constructor.
 */
package com.fenvonix.teacher.ui.pay;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;
import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a CxPayViewModel from its repository providers. Each get() asks the provider again, so
 * nothing is cached here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CxPayViewModel_Factory implements Factory<CxPayViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private final Provider<CxApiRepository> cxApiRepositoryProvider;

  // Private, so instances come only through create.
  private CxPayViewModel_Factory(Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxApiRepository> cxApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
    this.cxApiRepositoryProvider = cxApiRepositoryProvider;
  }

  @Override
  public CxPayViewModel get() {
    // Fetches the teacher repository first and then the Cx repository, in constructor argument
    // order. A new view model results from every call.
    return newInstance(teacherAppApiRepositoryProvider.get(), cxApiRepositoryProvider.get());
  }

  public static CxPayViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxApiRepository> cxApiRepositoryProvider) {
    // Argument order matters: both parameters are providers, so a swap would still need matching
    // types to compile.
    return new CxPayViewModel_Factory(teacherAppApiRepositoryProvider, cxApiRepositoryProvider);
  }

  // Direct path for callers that already hold both repositories. Arguments pass straight to the
  // constructor in the same order.
  public static CxPayViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository,
      CxApiRepository cxApiRepository) {
    return new CxPayViewModel(teacherAppApiRepository, cxApiRepository);
  }
}
