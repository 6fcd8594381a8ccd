package com.drarero.online.ui;

// 详情
public interface OnlineDetailsFragment_GeneratedInjector {
  /**
   * Populates the fragment's injected members; they stay unset until this runs.
   */
  void injectOnlineDetailsFragment(OnlineCourseDetailsIntroductionFragment onlineCourseDetailsIntroductionFragment);
}
