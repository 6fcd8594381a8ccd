/*
 * Builds LinkResBrowseViewModel instances for Dagger from one repository provider. The create
 * method wraps the provider in a factory, and get reads a repository from it and passes it to
 * newInstance. The newInstance method only invokes the view model's constructor.
 */
package com.fenvonix.teacher.ui.coursecenter.helper;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkResBrowseViewModel_Factory implements Factory<LinkResBrowseViewModel> {
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private LinkResBrowseViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
  }

  @Override
  public LinkResBrowseViewModel get() {
    // Each get call queries the provider again and builds a new view model; it never caches one.
    return newInstance(teacherAppApiRepositoryProvider.get());
  }

  public static LinkResBrowseViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider) {
    return new LinkResBrowseViewModel_Factory(teacherAppApiRepositoryProvider);
  }

  public static LinkResBrowseViewModel newInstance(
      TeacherAppApiRepository teacherAppApiRepository) {
    return new LinkResBrowseViewModel(teacherAppApiRepository);
  }
}
