/*
 * Declares the call a component implements to inject an ExcellentBookSearchActivity.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface ExcellentBookSearchActivity_GeneratedInjector {
  void injectExcellentBookSearchActivity(ExcellentBookSearchActivity excellentBookSearchActivity);
}
