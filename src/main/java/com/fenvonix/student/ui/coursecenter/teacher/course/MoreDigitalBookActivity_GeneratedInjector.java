/*
 * Declares the component method that performs member injection on a MoreDigitalBookActivity.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface MoreDigitalBookActivity_GeneratedInjector {
  void injectMoreDigitalBookActivity(MoreDigitalBookActivity moreDigitalBookActivity);
}
