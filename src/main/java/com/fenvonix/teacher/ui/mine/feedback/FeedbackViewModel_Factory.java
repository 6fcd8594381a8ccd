/*
 * Dagger builds this factory through create. Each get then reads the TeacherAppApiRepository
 * provider and constructs a new FeedbackViewModel through newInstance.
 */
package com.fenvonix.teacher.ui.mine.feedback;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  /**
   * Stored as a provider, not a repository, so the binding behind it decides whether instances are
   * shared.
   */
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private FeedbackViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new FeedbackViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets code that already holds a repository skip the provider.
   */
  public static FeedbackViewModel newInstance(TeacherAppApiRepository repository) {
    return new FeedbackViewModel(repository);
  }
}
