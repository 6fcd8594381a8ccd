/*
 * Hilt component contract for injecting the fields of the
 * CourseHomeworkOrExamCommitStatus0Fragment instance passed in.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseHomeworkOrExamCommitStatus0Fragment_GeneratedInjector {
  void injectCourseHomeworkOrExamCommitStatus0Fragment(CourseHomeworkOrExamCommitStatus0Fragment courseHomeworkOrExamCommitStatus0Fragment);
}
