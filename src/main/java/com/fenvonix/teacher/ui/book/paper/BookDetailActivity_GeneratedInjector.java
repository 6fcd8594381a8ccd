/*
 * Hilt's component implements this method to inject a BookDetailActivity's dependencies.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface BookDetailActivity_GeneratedInjector {
  void injectBookDetailActivity(BookDetailActivity bookDetailActivity);
}
