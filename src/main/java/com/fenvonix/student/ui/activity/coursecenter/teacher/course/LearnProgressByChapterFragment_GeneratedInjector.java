/*
 * Declares the one method through which the DI component injects members into
 * LearnProgressByChapterFragment.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

public interface LearnProgressByChapterFragment_GeneratedInjector {
  void injectLearnProgressByChapterFragment(
      LearnProgressByChapterFragment learnProgressByChapterFragment);
}
