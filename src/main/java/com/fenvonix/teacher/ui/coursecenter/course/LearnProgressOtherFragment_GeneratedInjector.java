/*
 * Hilt component contract for injecting the fields of LearnProgressOtherFragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface LearnProgressOtherFragment_GeneratedInjector {
  void injectLearnProgressOtherFragment(LearnProgressOtherFragment learnProgressOtherFragment);
}
