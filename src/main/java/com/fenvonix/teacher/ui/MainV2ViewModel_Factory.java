/*
 * Dagger factory for MainV2ViewModel, which needs a TeacherAppApiRepository and a
 * CxglTeacherCourseCenterApiRepository. The create method stores both providers in a new factory.
 * Each get() reads one value from each provider, the app repository first, and passes both to
 * newInstance, which calls the constructor, so every get() returns a new view model.
 */
package com.fenvonix.teacher.ui;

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
public final class MainV2ViewModel_Factory implements Factory<MainV2ViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private final Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider;

  private MainV2ViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
    this.courseCenterApiRepositoryProvider = courseCenterApiRepositoryProvider;
  }

  @Override
  public MainV2ViewModel get() {
    return newInstance(teacherAppApiRepositoryProvider.get(), courseCenterApiRepositoryProvider.get());
  }

  public static MainV2ViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglTeacherCourseCenterApiRepository> courseCenterApiRepositoryProvider) {
    return new MainV2ViewModel_Factory(teacherAppApiRepositoryProvider, courseCenterApiRepositoryProvider);
  }

  // Argument order matches the constructor: the app repository first, then the course center
  // repository. The two types differ, so swapped arguments would not compile.
  public static MainV2ViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository,
      CxglTeacherCourseCenterApiRepository courseCenterApiRepository) {
    return new MainV2ViewModel(teacherAppApiRepository, courseCenterApiRepository);
  }
}
