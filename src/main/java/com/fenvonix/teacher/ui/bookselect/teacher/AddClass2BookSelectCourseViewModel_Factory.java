/*
 * Builds AddClass2BookSelectCourseViewModel objects for Dagger. create stores a repository
 * provider, and each get call takes a repository from it and passes it to newInstance, which runs
 * the view model constructor.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddClass2BookSelectCourseViewModel_Factory implements Factory<AddClass2BookSelectCourseViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private AddClass2BookSelectCourseViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddClass2BookSelectCourseViewModel get() {
    // Asks the provider on every call, so the provider's scope decides whether the same repository
    // instance is reused across separate view models.
    return newInstance(repositoryProvider.get());
  }

  public static AddClass2BookSelectCourseViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new AddClass2BookSelectCourseViewModel_Factory(repositoryProvider);
  }

  public static AddClass2BookSelectCourseViewModel newInstance(TeacherAppApiRepository repository) {
    return new AddClass2BookSelectCourseViewModel(repository);
  }
}
