/*
 * Declares the method Hilt calls to inject members into a BookSelectOrderStateActivity.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public interface BookSelectOrderStateActivity_GeneratedInjector {
  void injectBookSelectOrderStateActivity(BookSelectOrderStateActivity bookSelectOrderStateActivity);
}
