/*
 * Creates CreateTeacherBooklistViewModel objects for Dagger. Construction and create only keep the
 * provider. Every get call fetches a CxApiRepository from it and passes that to newInstance, so
 * each call returns a newly built view model.
 */
package com.fenvonix.student.ui.booklist;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTeacherBooklistViewModel_Factory implements Factory<CreateTeacherBooklistViewModel> {
  /**
   * Stays unresolved until get, so no repository is requested before a view model is needed.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public CreateTeacherBooklistViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTeacherBooklistViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateTeacherBooklistViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new CreateTeacherBooklistViewModel_Factory(repositoryProvider);
  }

  public static CreateTeacherBooklistViewModel newInstance(CxApiRepository repository) {
    return new CreateTeacherBooklistViewModel(repository);
  }
}
