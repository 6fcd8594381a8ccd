/*
 * Builds ConditionViewModel instances from a single TeacherAppApiRepository provider. create
 * stores the provider; each get call pulls a repository from it and passes it to the constructor
 * through newInstance.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConditionViewModel_Factory implements Factory<ConditionViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private ConditionViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConditionViewModel get() {
    // Every call builds a new view model; whether the repository is shared follows the provider's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static ConditionViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new ConditionViewModel_Factory(repositoryProvider);
  }

  public static ConditionViewModel newInstance(TeacherAppApiRepository repository) {
    return new ConditionViewModel(repository);
  }
}
