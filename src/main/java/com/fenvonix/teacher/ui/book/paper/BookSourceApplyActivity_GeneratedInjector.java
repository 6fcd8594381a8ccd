/*
 * Hilt's component implements this method to inject a BookSourceApplyActivity's dependencies.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface BookSourceApplyActivity_GeneratedInjector {
  void injectBookSourceApplyActivity(BookSourceApplyActivity bookSourceApplyActivity);
}
