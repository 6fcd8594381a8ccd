package com.fenvonix.teacher.ui.online;

// 课程分类页
public interface OnlineCourseClassifyActivity_GeneratedInjector {
  /**
   * Populates the activity's injected members; they stay unset until this runs.
   */
  void injectOnlineCourseClassifyActivity(OnlineCourseClassifyActivity onlineCourseClassifyActivity);
}
