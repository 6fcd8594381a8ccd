/*
 * Declares the single injection entry point for a BookListSearchActivity instance.
 */
package com.fenvonix.student.ui.activity.booklist;

public interface BookListSearchActivity_GeneratedInjector {
  void injectBookListSearchActivity(BookListSearchActivity bookListSearchActivity);
}
