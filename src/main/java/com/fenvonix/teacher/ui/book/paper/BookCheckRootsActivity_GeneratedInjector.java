/*
 * Hilt's component implements this method to inject a BookCheckRootsActivity's dependencies.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface BookCheckRootsActivity_GeneratedInjector {
  void injectBookCheckRootsActivity(BookCheckRootsActivity bookCheckRootsActivity);
}
