/*
 * Declares one method that receives a CourseCenterSutdentIndexFragment instance to inject into.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

public interface CourseCenterSutdentIndexFragment_GeneratedInjector {
  void injectCourseCenterSutdentIndexFragment(
      CourseCenterSutdentIndexFragment courseCenterSutdentIndexFragment);
}
