/*
 * Declares the call Hilt uses to inject fields into DigitalBookCoursewareListActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.courseware;

public interface DigitalBookCoursewareListActivity_GeneratedInjector {
  void injectDigitalBookCoursewareListActivity(
      DigitalBookCoursewareListActivity digitalBookCoursewareListActivity);
}
