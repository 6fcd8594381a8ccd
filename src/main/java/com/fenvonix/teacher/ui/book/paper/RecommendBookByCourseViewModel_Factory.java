/*
 * Builds RecommendBookByCourseViewModel instances: create wraps a repository provider in a
 * factory, and each get call takes one repository from it and passes it to newInstance, which
 * calls the constructor. newInstance can also be called alone with a repository already in hand.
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
public final class RecommendBookByCourseViewModel_Factory implements Factory<RecommendBookByCourseViewModel> {
  // Read on every get call, so the factory holds no repository of its own.
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private RecommendBookByCourseViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public RecommendBookByCourseViewModel get() {
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static RecommendBookByCourseViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new RecommendBookByCourseViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  public static RecommendBookByCourseViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository) {
    return new RecommendBookByCourseViewModel(teacherAppApiRepository);
  }
}
