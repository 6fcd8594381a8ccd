/*
 * Builds TeacherBookListViewModel for Dagger. The factory keeps a Provider of CxApiRepository, and
 * each get() asks it for a repository and passes that to newInstance(), which calls the
 * constructor. Nothing is cached here, so every get() returns a new ViewModel.
 */
package com.fenvonix.student.ui.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeacherBookListViewModel_Factory implements Factory<TeacherBookListViewModel> {
  // A Provider is kept instead of a repository, so the repository is fetched at get() time rather
  // than when the factory is built.
  private final Provider<CxApiRepository> repositoryProvider;

  public TeacherBookListViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeacherBookListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TeacherBookListViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new TeacherBookListViewModel_Factory(repositoryProvider);
  }

  public static TeacherBookListViewModel newInstance(CxApiRepository repository) {
    return new TeacherBookListViewModel(repository);
  }
}
