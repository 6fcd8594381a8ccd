/*
 * Declares the method through which the component performs member injection on a
 * LearnProgressByStudentListFragment.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface LearnProgressByStudentListFragment_GeneratedInjector {
  void injectLearnProgressByStudentListFragment(
      LearnProgressByStudentListFragment learnProgressByStudentListFragment);
}
