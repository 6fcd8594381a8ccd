/*
 * Hilt component contract for injecting the fields of CourseClassAndTeacherTeamActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseClassAndTeacherTeamActivity_GeneratedInjector {
  void injectCourseClassAndTeacherTeamActivity(CourseClassAndTeacherTeamActivity courseClassAndTeacherTeamActivity);
}
