/*
 * Builds RecommendBookByCourseViewModel for Dagger from a CxApiRepository. The Provider passed in
 * is stored, each get() obtains a repository from it and hands that to newInstance, and
 * newInstance constructs a new ViewModel, so repeated get() calls never return the same object.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendBookByCourseViewModel_Factory implements Factory<RecommendBookByCourseViewModel> {
  /**
   * Consulted on every get(); whether the repository is shared follows this Provider's binding.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public RecommendBookByCourseViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecommendBookByCourseViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the Provider in a new factory each time it is called.
   */
  public static RecommendBookByCourseViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new RecommendBookByCourseViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs directly from a repository in hand, bypassing the Provider; get() also delegates
   * here.
   */
  public static RecommendBookByCourseViewModel newInstance(CxApiRepository repository) {
    return new RecommendBookByCourseViewModel(repository);
  }
}
