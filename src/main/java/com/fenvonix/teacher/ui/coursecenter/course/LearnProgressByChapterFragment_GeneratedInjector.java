/*
 * Hilt component contract for injecting the fields of LearnProgressByChapterFragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface LearnProgressByChapterFragment_GeneratedInjector {
  void injectLearnProgressByChapterFragment(LearnProgressByChapterFragment learnProgressByChapterFragment);
}
