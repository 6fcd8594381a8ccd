/*
 * Builds TeacherHomePageViewModel instances for Dagger from two repository providers: create
 * stores a CxApiRepository provider and a NewApiRepository provider, and each get call pulls one
 * instance from each and passes them to the view model constructor through newInstance.
 */
package com.fenvonix.teacher.ui.homepage;

import com.fenvonix.teacher.data.repository.CxApiRepository;
import com.fenvonix.teacher.data.repository.NewApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeacherHomePageViewModel_Factory implements Factory<TeacherHomePageViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  private final Provider<NewApiRepository> newApiRepositoryProvider;

  /**
   * The constructor is private, so callers obtain a factory only through create, which takes the
   * providers in the same order as the view model constructor.
   */
  private TeacherHomePageViewModel_Factory(Provider<CxApiRepository> repositoryProvider,
      Provider<NewApiRepository> newApiRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.newApiRepositoryProvider = newApiRepositoryProvider;
  }

  @Override
  public TeacherHomePageViewModel get() {
    // Both providers are queried on every call, CxApiRepository first and then NewApiRepository,
    // so sharing across view models depends on each provider's scoping.
    return newInstance(repositoryProvider.get(), newApiRepositoryProvider.get());
  }

  public static TeacherHomePageViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider,
      Provider<NewApiRepository> newApiRepositoryProvider) {
    return new TeacherHomePageViewModel_Factory(repositoryProvider, newApiRepositoryProvider);
  }

  /**
   * Argument order matters: the CxApiRepository goes first and the NewApiRepository second,
   * matching the view model constructor.
   */
  public static TeacherHomePageViewModel newInstance(CxApiRepository repository,
      NewApiRepository newApiRepository) {
    return new TeacherHomePageViewModel(repository, newApiRepository);
  }
}
