/*
 * Hilt component contract for injecting the fields of the LearnProgressByStudentListFragment
 * passed in.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface LearnProgressByStudentListFragment_GeneratedInjector {
  void injectLearnProgressByStudentListFragment(LearnProgressByStudentListFragment learnProgressByStudentListFragment);
}
