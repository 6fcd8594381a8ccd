/*
 * Builds HuaTuGiftPacksViewModel for Dagger. Its CxApiRepository type comes from the
 * com.fenvonix.teacher.data.repository package, unlike the student-package repository taken by the
 * other factories here. Each get() pulls one from the Provider and constructs a new ViewModel.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuaTuGiftPacksViewModel_Factory implements Factory<HuaTuGiftPacksViewModel> {
  /**
   * Queried once per get(); the repository's sharing follows the Provider's binding.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public HuaTuGiftPacksViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HuaTuGiftPacksViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Each call returns a fresh factory over the same Provider.
   */
  public static HuaTuGiftPacksViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new HuaTuGiftPacksViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds from a teacher-package repository already in hand, skipping the Provider.
   */
  public static HuaTuGiftPacksViewModel newInstance(CxApiRepository repository) {
    return new HuaTuGiftPacksViewModel(repository);
  }
}
