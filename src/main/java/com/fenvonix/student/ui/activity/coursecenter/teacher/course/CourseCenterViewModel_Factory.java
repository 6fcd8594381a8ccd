/*
 * Builds CourseCenterViewModel instances for Dagger. Each get() pulls a CxApiRepository from the
 * stored provider and passes it through newInstance to the constructor.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseCenterViewModel_Factory implements Factory<CourseCenterViewModel> {
  // Queried on every get(), so repository sharing follows this provider's binding.
  private final Provider<CxApiRepository> repositoryProvider;

  public CourseCenterViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseCenterViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CourseCenterViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new CourseCenterViewModel_Factory(repositoryProvider);
  }

  // Lets code holding a repository construct the view model without a provider.
  public static CourseCenterViewModel newInstance(CxApiRepository repository) {
    return new CourseCenterViewModel(repository);
  }
}
