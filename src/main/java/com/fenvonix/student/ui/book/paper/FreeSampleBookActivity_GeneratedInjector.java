/*
 * Declares a hook that takes one FreeSampleBookActivity and fills its injected members.
 */
package com.fenvonix.student.ui.book.paper;

public interface FreeSampleBookActivity_GeneratedInjector {
  void injectFreeSampleBookActivity(FreeSampleBookActivity freeSampleBookActivity);
}
