/*
 * Builds DigitalBookDetailsViewModel objects for Dagger from two repository providers. create
 * stores both providers once. Each get call then asks each provider for a repository, the teacher
 * app repository first, and passes both to newInstance, which calls the view model constructor.
 * Any scoping or sharing of the repositories is decided by the providers, not by this factory.
 */
package com.fenvonix.teacher.ui.book.digital;

import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DigitalBookDetailsViewModel_Factory implements Factory<DigitalBookDetailsViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private final Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider;

  private DigitalBookDetailsViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
    this.courseCenterApiRepositoryProvider = courseCenterApiRepositoryProvider;
  }

  @Override
  public DigitalBookDetailsViewModel get() {
    // The providers are read on every call, not when the factory is built, so each view model gets
    // whatever instance the provider returns at that moment.
    return newInstance(teacherAppApiRepositoryProvider.get(), courseCenterApiRepositoryProvider.get());
  }

  public static DigitalBookDetailsViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    return new DigitalBookDetailsViewModel_Factory(teacherAppApiRepositoryProvider, courseCenterApiRepositoryProvider);
  }

  // Static, so code that already holds both repositories can build the view model without a
  // factory or providers.
  public static DigitalBookDetailsViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository,
      CxglTeacherCourseCenterApiRepository courseCenterApiRepository) {
    return new DigitalBookDetailsViewModel(teacherAppApiRepository, courseCenterApiRepository);
  }
}
