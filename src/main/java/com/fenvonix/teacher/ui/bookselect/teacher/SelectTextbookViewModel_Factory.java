/*
 * Builds SelectTextbookViewModel instances for Dagger. create() stores a TeacherAppApiRepository
 * provider. Each get() fetches a repository from it and passes it to newInstance(), which calls
 * the view model's constructor.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectTextbookViewModel_Factory implements Factory<SelectTextbookViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private SelectTextbookViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectTextbookViewModel get() {
    // A new view model is built on every call; only the repository may be shared, depending on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static SelectTextbookViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new SelectTextbookViewModel_Factory(repositoryProvider);
  }

  public static SelectTextbookViewModel newInstance(TeacherAppApiRepository repository) {
    return new SelectTextbookViewModel(repository);
  }
}
