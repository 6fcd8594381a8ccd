/*
 * Declares one method that injects dependencies into an AddCustomBookActivity instance.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public interface AddCustomBookActivity_GeneratedInjector {
  void injectAddCustomBookActivity(AddCustomBookActivity addCustomBookActivity);
}
