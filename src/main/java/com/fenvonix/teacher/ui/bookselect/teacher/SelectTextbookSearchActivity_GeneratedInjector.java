/*
 * Declares the single method through which the dependency graph injects a
 * SelectTextbookSearchActivity.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public interface SelectTextbookSearchActivity_GeneratedInjector {
  void injectSelectTextbookSearchActivity(
      SelectTextbookSearchActivity selectTextbookSearchActivity);
}
