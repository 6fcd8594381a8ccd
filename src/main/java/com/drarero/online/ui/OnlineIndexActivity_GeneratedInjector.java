package com.drarero.online.ui;

// 在线课程首页
public interface OnlineCoursesIndexActivity_GeneratedInjector {
  /**
   * Populates the activity's injected members; they stay unset until this runs.
   */
  void injectOnlineCoursesIndexActivity(OnlineIndexActivity onlineIndexActivity);
}
