/*
 * Builds NewBookRecommendViewModel instances: create stores a repository provider, and each get
 * call takes one repository from it and passes it to newInstance, which runs the constructor
 * directly.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewBookRecommendViewModel_Factory implements Factory<NewBookRecommendViewModel> {
  // Queried on each get call, so the factory itself never holds a repository instance.
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private NewBookRecommendViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewBookRecommendViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NewBookRecommendViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new NewBookRecommendViewModel_Factory(repositoryProvider);
  }

  public static NewBookRecommendViewModel newInstance(TeacherAppApiRepository repository) {
    return new NewBookRecommendViewModel(repository);
  }
}
