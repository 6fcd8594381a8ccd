/*
 * Dagger factory for LookStudentNoteListViewModel. create() keeps a TeacherAppApiRepository
 * provider. Each get() draws a repository from it and builds a new ViewModel via newInstance().
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LookStudentNoteListViewModel_Factory implements Factory<LookStudentNoteListViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private LookStudentNoteListViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No instance is cached here, so repeated calls return distinct ViewModels.
   */
  @Override
  public LookStudentNoteListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LookStudentNoteListViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new LookStudentNoteListViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the ViewModel straight from a repository the caller already has, skipping the provider.
   */
  public static LookStudentNoteListViewModel newInstance(TeacherAppApiRepository repository) {
    return new LookStudentNoteListViewModel(repository);
  }
}
