/*
 * Hilt component contract for injecting the fields of the
 * CourseHomeworkOrExamCommitStatus1Fragment instance passed in.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseHomeworkOrExamCommitStatus1Fragment_GeneratedInjector {
  void injectCourseHomeworkOrExamCommitStatus1Fragment(CourseHomeworkOrExamCommitStatus1Fragment courseHomeworkOrExamCommitStatus1Fragment);
}
