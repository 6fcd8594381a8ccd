/*
 * Builds OnlyShowBookDetailsViewModel instances for Dagger from a Provider of BookDetailsUserCase,
 * not the CxApiRepository used by its sibling factories. The get method resolves the provider and
 * passes the result to newInstance, which calls the view model constructor directly.
 */
package com.fenvonix.student.ui.activity.book;

import com.fenvonix.student.data.repository.BookDetailsUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlyShowBookDetailsViewModel_Factory implements Factory<OnlyShowBookDetailsViewModel> {
  private final Provider<BookDetailsUserCase> bookDetailsUserCaseProvider;

  public OnlyShowBookDetailsViewModel_Factory(
      Provider<BookDetailsUserCase> bookDetailsUserCaseProvider) {
    this.bookDetailsUserCaseProvider = bookDetailsUserCaseProvider;
  }

  @Override
  public OnlyShowBookDetailsViewModel get() {
    // The provider is asked again on every call, so each get returns a new view model built on
    // whatever BookDetailsUserCase it supplies.
    return newInstance(bookDetailsUserCaseProvider.get());
  }

  public static OnlyShowBookDetailsViewModel_Factory create(
      Provider<BookDetailsUserCase> bookDetailsUserCaseProvider) {
    return new OnlyShowBookDetailsViewModel_Factory(bookDetailsUserCaseProvider);
  }

  /**
   * Static so callers holding a BookDetailsUserCase can construct the view model without a factory
   * instance.
   */
  public static OnlyShowBookDetailsViewModel newInstance(
      BookDetailsUserCase bookDetailsUserCase) {
    return new OnlyShowBookDetailsViewModel(bookDetailsUserCase);
  }
}
