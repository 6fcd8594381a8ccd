/*
 * Declares one method that injects the members of a BookListSearchActivity.
 */
package com.fenvonix.student.mvvm.ui.booklist;

public interface BookListSearchActivity_GeneratedInjector {
  void injectBookListSearchActivity(BookListSearchActivity bookListSearchActivity);
}
