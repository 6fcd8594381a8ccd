/*
 * Creates CreateTeacherBooklistViewModel objects for Dagger from one repository provider. Each
 * get() asks the provider for a repository and hands it to newInstance, which runs the
 * constructor. The constructor is private, so factories come only from create.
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
public final class CreateTeacherBooklistViewModel_Factory implements Factory<CreateTeacherBooklistViewModel> {
  private final Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider;

  private CreateTeacherBooklistViewModel_Factory(
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider) {
    this.cxglBooklistApiRepositoryProvider = cxglBooklistApiRepositoryProvider;
  }

  @Override
  public CreateTeacherBooklistViewModel get() {
    // A repository is requested on every call, so the provider's scope decides whether view models
    // share it.
    return newInstance(cxglBooklistApiRepositoryProvider.get());
  }

  public static CreateTeacherBooklistViewModel_Factory create(
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider) {
    return new CreateTeacherBooklistViewModel_Factory(cxglBooklistApiRepositoryProvider);
  }

  // Static, so a caller that already has a repository can build the view model without a factory.
  public static CreateTeacherBooklistViewModel newInstance(
      CxglBooklistApiRepository cxglBooklistApiRepository) {
    return new CreateTeacherBooklistViewModel(cxglBooklistApiRepository);
  }
}
