/*
 * Declares one method that injects the members of a BookCheckRootsActivity.
 */
package com.fenvonix.student.mvvm.ui.book;

public interface BookCheckRootsActivity_GeneratedInjector {
  void injectBookCheckRootsActivity(BookCheckRootsActivity bookCheckRootsActivity);
}
