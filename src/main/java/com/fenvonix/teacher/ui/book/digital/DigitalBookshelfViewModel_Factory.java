/*
 * Creates DigitalBookshelfViewModel objects for Dagger from two repository providers. create
 * captures the providers. Each get call resolves the teacher app repository and then the course
 * center repository, and hands both to newInstance, which runs the view model constructor. Whether
 * repeated calls share repository instances depends only on the providers.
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
public final class DigitalBookshelfViewModel_Factory implements Factory<DigitalBookshelfViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private final Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider;

  private DigitalBookshelfViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
    this.courseCenterApiRepositoryProvider = courseCenterApiRepositoryProvider;
  }

  @Override
  public DigitalBookshelfViewModel get() {
    // Both providers are resolved per call, so repositories are fetched lazily, when a view model
    // is actually requested.
    return newInstance(teacherAppApiRepositoryProvider.get(), courseCenterApiRepositoryProvider.get());
  }

  public static DigitalBookshelfViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    return new DigitalBookshelfViewModel_Factory(teacherAppApiRepositoryProvider, courseCenterApiRepositoryProvider);
  }

  // Static entry point that builds the view model directly from repositories the caller already
  // holds.
  public static DigitalBookshelfViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository,
      CxglTeacherCourseCenterApiRepository courseCenterApiRepository) {
    return new DigitalBookshelfViewModel(teacherAppApiRepository, courseCenterApiRepository);
  }
}
