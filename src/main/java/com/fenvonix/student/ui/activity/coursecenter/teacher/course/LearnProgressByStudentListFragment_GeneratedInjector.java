/*
 * Declares the single method the DI component uses to inject members into
 * LearnProgressByStudentListFragment.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

public interface LearnProgressByStudentListFragment_GeneratedInjector {
  void injectLearnProgressByStudentListFragment(
      LearnProgressByStudentListFragment learnProgressByStudentListFragment);
}
