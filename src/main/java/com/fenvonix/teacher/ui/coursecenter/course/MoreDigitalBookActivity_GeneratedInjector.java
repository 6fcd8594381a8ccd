/*
 * Declares one method that takes a MoreDigitalBookActivity for injection.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface MoreDigitalBookActivity_GeneratedInjector {
  void injectMoreDigitalBookActivity(MoreDigitalBookActivity moreDigitalBookActivity);
}
