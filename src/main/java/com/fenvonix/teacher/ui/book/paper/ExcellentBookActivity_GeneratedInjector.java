/*
 * Declares the call a component implements to inject an ExcellentBookActivity.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface ExcellentBookActivity_GeneratedInjector {
  void injectExcellentBookActivity(ExcellentBookActivity excellentBookActivity);
}
