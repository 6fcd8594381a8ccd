/*
 * Creates TextBookViewModel objects for Dagger. The constructor and create only store
 * repositoryProvider. Each get call then asks it for a CxApiRepository and passes that to
 * newInstance, which builds a new view model every time.
 */
package com.fenvonix.student.ui.book.paper;

import com.fenvonix.teacher.data.repository.CxApiRepository;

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

  public static TextBookViewModel_Factory create(Provider<CxApiRepository> repositoryProvider) {
    return new TextBookViewModel_Factory(repositoryProvider);
  }

  public static TextBookViewModel newInstance(CxApiRepository repository) {
    return new TextBookViewModel(repository);
  }
}
