/*
 * Hilt's component implements this method to inject a BookSupportResourceActivity's dependencies.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface BookSupportResourceActivity_GeneratedInjector {
  void injectBookSupportResourceActivity(BookSupportResourceActivity bookSupportResourceActivity);
}
