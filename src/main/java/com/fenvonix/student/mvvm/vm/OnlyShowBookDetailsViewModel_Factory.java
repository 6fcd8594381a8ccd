/*
 * Supplies OnlyShowBookDetailsViewModel to Dagger, with a BookDetailsUserCase as its only
 * dependency. The factory keeps a Provider of that use case; get() fetches one and forwards it to
 * newInstance, and newInstance invokes the constructor, so each get() call yields a separate
 * ViewModel.
 */
package com.fenvonix.student.mvvm.vm;

import com.fenvonix.student.mvvm.data.repository.BookDetailsUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlyShowBookDetailsViewModel_Factory implements Factory<OnlyShowBookDetailsViewModel> {
  /**
   * Read on every get(); whether instances share one use case depends on how the Provider is
   * bound.
   */
  private final Provider<BookDetailsUserCase> bookDetailsUserCaseProvider;

  public OnlyShowBookDetailsViewModel_Factory(
      Provider<BookDetailsUserCase> bookDetailsUserCaseProvider) {
    this.bookDetailsUserCaseProvider = bookDetailsUserCaseProvider;
  }

  @Override
  public OnlyShowBookDetailsViewModel get() {
    return newInstance(bookDetailsUserCaseProvider.get());
  }

  /**
   * Every call constructs a new factory; no shared instance is kept, unlike the key factories.
   */
  public static OnlyShowBookDetailsViewModel_Factory create(
      Provider<BookDetailsUserCase> bookDetailsUserCaseProvider) {
    return new OnlyShowBookDetailsViewModel_Factory(bookDetailsUserCaseProvider);
  }

  /**
   * Builds from a BookDetailsUserCase already obtained, letting callers skip the Provider; get()
   * ends here too.
   */
  public static OnlyShowBookDetailsViewModel newInstance(
      BookDetailsUserCase bookDetailsUserCase) {
    return new OnlyShowBookDetailsViewModel(bookDetailsUserCase);
  }
}
