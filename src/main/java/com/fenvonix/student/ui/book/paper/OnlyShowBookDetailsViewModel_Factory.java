/*
 * Dagger Factory that builds OnlyShowBookDetailsViewModel: create stores a BookDetailsUserCase
 * provider, and get asks that provider for a use case and hands it to newInstance, which runs the
 * constructor.
 */
package com.fenvonix.student.ui.book.paper;

import com.fenvonix.student.data.repository.BookDetailsUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlyShowBookDetailsViewModel_Factory implements Factory<OnlyShowBookDetailsViewModel> {
  private final Provider<BookDetailsUserCase> useCaseProvider;

  public OnlyShowBookDetailsViewModel_Factory(Provider<BookDetailsUserCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OnlyShowBookDetailsViewModel get() {
    // Each call builds a new view model; whether the use case is shared depends on how the
    // provider is scoped.
    return newInstance(useCaseProvider.get());
  }

  public static OnlyShowBookDetailsViewModel_Factory create(
      Provider<BookDetailsUserCase> useCaseProvider) {
    return new OnlyShowBookDetailsViewModel_Factory(useCaseProvider);
  }

  public static OnlyShowBookDetailsViewModel newInstance(BookDetailsUserCase useCase) {
    return new OnlyShowBookDetailsViewModel(useCase);
  }
}
