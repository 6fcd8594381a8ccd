/*
 * Supplies TextbookSearchV2ViewModel instances to Dagger. Each receives the CxApiRepository from
 * the com.fenvonix.teacher.data.repository package, taken from the injected provider.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.teacher.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextbookSearchV2ViewModel_Factory implements Factory<TextbookSearchV2ViewModel> {
  private final Provider<CxApiRepository> repositoryProvider;

  public TextbookSearchV2ViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TextbookSearchV2ViewModel get() {
    // Every get() obtains a repository from the provider and wraps it in a new ViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static TextbookSearchV2ViewModel_Factory create(
      Provider<CxApiRepository> repositoryProvider) {
    return new TextbookSearchV2ViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold that CxApiRepository build the ViewModel without a provider.
   */
  public static TextbookSearchV2ViewModel newInstance(CxApiRepository repository) {
    return new TextbookSearchV2ViewModel(repository);
  }
}
