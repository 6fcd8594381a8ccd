/*
 * Builds TextBookViewModel instances for Dagger. On each call, get asks the stored provider for a
 * CxApiRepository and passes it to newInstance, which calls the constructor.
 */
package com.fenvonix.student.ui.activity.textbook;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextBookViewModel_Factory implements Factory<TextBookViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public TextBookViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TextBookViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TextBookViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new TextBookViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model without going through a
   * provider.
   */
  public static TextBookViewModel newInstance(CxApiRepository repository) {
    return new TextBookViewModel(repository);
  }
}
