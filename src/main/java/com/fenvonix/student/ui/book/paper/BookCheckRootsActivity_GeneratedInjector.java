/*
 * Declares a hook that takes one BookCheckRootsActivity and fills its injected members.
 */
package com.fenvonix.student.ui.book.paper;

public interface BookCheckRootsActivity_GeneratedInjector {
  void injectBookCheckRootsActivity(BookCheckRootsActivity bookCheckRootsActivity);
}
