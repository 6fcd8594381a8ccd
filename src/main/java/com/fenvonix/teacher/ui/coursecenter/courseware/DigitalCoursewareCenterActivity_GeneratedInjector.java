/*
 * Declares the call Hilt uses to inject fields into DigitalCoursewareCenterActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.courseware;

public interface DigitalCoursewareCenterActivity_GeneratedInjector {
  void injectDigitalCoursewareCenterActivity(
      DigitalCoursewareCenterActivity digitalCoursewareCenterActivity);
}
