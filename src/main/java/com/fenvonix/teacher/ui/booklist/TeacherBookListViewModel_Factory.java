/*
 * Makes TeacherBookListViewModel objects for Dagger from one repository provider. get() fetches a
 * repository on each call and passes it to newInstance, which invokes the constructor. Factories
 * come only from create, because the constructor is private.
 */
package com.fenvonix.teacher.ui.booklist;

import com.drarero.network.repository.teacher.CxglBooklistApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeacherBookListViewModel_Factory implements Factory<TeacherBookListViewModel> {
  private final Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider;

  private TeacherBookListViewModel_Factory(
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider) {
    this.cxglBooklistApiRepositoryProvider = cxglBooklistApiRepositoryProvider;
  }

  @Override
  public TeacherBookListViewModel get() {
    // Asks the provider every time, so the provider's scope decides whether view models share a
    // repository.
    return newInstance(cxglBooklistApiRepositoryProvider.get());
  }

  public static TeacherBookListViewModel_Factory create(
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider) {
    return new TeacherBookListViewModel_Factory(cxglBooklistApiRepositoryProvider);
  }

  // Static, so the view model can be built from an existing repository without a factory.
  public static TeacherBookListViewModel newInstance(
      CxglBooklistApiRepository cxglBooklistApiRepository) {
    return new TeacherBookListViewModel(cxglBooklistApiRepository);
  }
}
