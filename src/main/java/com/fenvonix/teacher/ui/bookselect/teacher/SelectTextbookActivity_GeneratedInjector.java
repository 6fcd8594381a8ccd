/*
 * Declares the single method through which the dependency graph injects a SelectTextbookActivity.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public interface SelectTextbookActivity_GeneratedInjector {
  void injectSelectTextbookActivity(SelectTextbookActivity selectTextbookActivity);
}
