/*
 * Builds BookListViewModel instances for Dagger from two repository providers. Each get() call
 * asks both providers for a value and passes them to newInstance, which calls the view model
 * constructor. The constructor is private, so a factory is obtained through create. newInstance
 * can also be called directly when both repositories are already in hand.
 */
package com.fenvonix.teacher.ui.booklist;

import com.drarero.network.repository.teacher.CxglBooklistApiRepository;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BookListViewModel_Factory implements Factory<BookListViewModel> {
  // Supplies the first constructor argument; it is read on every get() call.
  private final Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider;

  private final Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider;

  private BookListViewModel_Factory(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider) {
    this.teacherAppApiRepositoryProvider = teacherAppApiRepositoryProvider;
    this.cxglBooklistApiRepositoryProvider = cxglBooklistApiRepositoryProvider;
  }

  @Override
  public BookListViewModel get() {
    // The teacher app provider is asked before the booklist provider. Whether two view models
    // share a repository depends on how each provider is scoped.
    return newInstance(teacherAppApiRepositoryProvider.get(), cxglBooklistApiRepositoryProvider.get());
  }

  public static BookListViewModel_Factory create(
      Provider<TeacherAppApiRepository> teacherAppApiRepositoryProvider,
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider) {
    return new BookListViewModel_Factory(teacherAppApiRepositoryProvider, cxglBooklistApiRepositoryProvider);
  }

  // Static, so a view model can be built without a factory object.
  public static BookListViewModel newInstance(TeacherAppApiRepository teacherAppApiRepository,
      CxglBooklistApiRepository cxglBooklistApiRepository) {
    return new BookListViewModel(teacherAppApiRepository, cxglBooklistApiRepository);
  }
}
