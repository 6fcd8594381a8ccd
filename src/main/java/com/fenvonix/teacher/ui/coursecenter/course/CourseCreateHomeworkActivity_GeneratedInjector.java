/*
 * Hilt component contract for injecting the fields of CourseCreateHomeworkActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseCreateHomeworkActivity_GeneratedInjector {
  void injectCourseCreateHomeworkActivity(CourseCreateHomeworkActivity courseCreateHomeworkActivity);
}
