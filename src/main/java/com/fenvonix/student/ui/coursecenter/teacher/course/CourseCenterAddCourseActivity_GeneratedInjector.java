/*
 * Declares one method that injects members into a passed CourseCenterAddCourseActivity instance.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface CourseCenterAddCourseActivity_GeneratedInjector {
  void injectCourseCenterAddCourseActivity(CourseCenterAddCourseActivity courseCenterAddCourseActivity);
}
