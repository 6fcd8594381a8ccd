/*
 * Builds AddBook2SelectCourseViewModel objects for Dagger. create stores a repository provider,
 * and each get call takes a repository from it and passes it to newInstance, which runs the view
 * model constructor.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddBook2SelectCourseViewModel_Factory implements Factory<AddBook2SelectCourseViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private AddBook2SelectCourseViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBook2SelectCourseViewModel get() {
    // Asks the provider on every call, so the provider's scope decides whether the same repository
    // instance is reused across view models.
    return newInstance(repositoryProvider.get());
  }

  public static AddBook2SelectCourseViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new AddBook2SelectCourseViewModel_Factory(repositoryProvider);
  }

  public static AddBook2SelectCourseViewModel newInstance(TeacherAppApiRepository repository) {
    return new AddBook2SelectCourseViewModel(repository);
  }
}
