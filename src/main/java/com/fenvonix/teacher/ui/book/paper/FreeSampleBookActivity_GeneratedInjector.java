/*
 * Declares the call a component implements to inject a FreeSampleBookActivity.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface FreeSampleBookActivity_GeneratedInjector {
  void injectFreeSampleBookActivity(FreeSampleBookActivity freeSampleBookActivity);
}
