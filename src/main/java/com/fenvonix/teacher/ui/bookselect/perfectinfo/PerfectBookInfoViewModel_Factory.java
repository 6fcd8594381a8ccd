/*
 * Builds PerfectBookInfoViewModel objects for Dagger. create stores a repository provider, and
 * each get call takes a repository from it and passes it to newInstance, which runs the view model
 * constructor.
 */
package com.fenvonix.teacher.ui.bookselect.perfectinfo;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PerfectBookInfoViewModel_Factory implements Factory<PerfectBookInfoViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private PerfectBookInfoViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PerfectBookInfoViewModel get() {
    // Asks the provider on every call, so the provider's scope decides whether the same repository
    // is reused across view models.
    return newInstance(repositoryProvider.get());
  }

  public static PerfectBookInfoViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new PerfectBookInfoViewModel_Factory(repositoryProvider);
  }

  public static PerfectBookInfoViewModel newInstance(TeacherAppApiRepository repository) {
    return new PerfectBookInfoViewModel(repository);
  }
}
