/*
 * Builds EBookMoreViewModel objects for Dagger. The factory keeps a Provider of CxApiRepository,
 * and each get() takes a repository from it and hands it to newInstance, which runs the
 * constructor.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EBookMoreViewModel_Factory implements Factory<EBookMoreViewModel> {
  /**
   * Queried on every get(), so whether ViewModels share one repository depends on how this
   * Provider is bound.
   */
  private final Provider<CxApiRepository> repositoryProvider;

  public EBookMoreViewModel_Factory(Provider<CxApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EBookMoreViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the key factories, which share one instance.
   */
  public static EBookMoreViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new EBookMoreViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository skip the Provider; get() also goes through here.
   */
  public static EBookMoreViewModel newInstance(CxApiRepository repository) {
    return new EBookMoreViewModel(repository);
  }
}
