/*
 * Declares the single method that injects dependencies into an
 * OnlineCourseDetailsIntroductionFragment instance.
 */
package com.drarero.online.ui;

// 详情
public interface OnlineCourseDetailsIntroductionFragment_GeneratedInjector {
  void injectOnlineCourseDetailsIntroductionFragment(OnlineCourseDetailsIntroductionFragment onlineCourseDetailsIntroductionFragment);
}
