/*
 * Declares one method an injector implements to fill a FreeSampleBookActivity's dependencies.
 */
package com.fenvonix.student.ui.activity.textbook;

public interface FreeSampleBookActivity_GeneratedInjector {
  void injectFreeSampleBookActivity(FreeSampleBookActivity freeSampleBookActivity);
}
