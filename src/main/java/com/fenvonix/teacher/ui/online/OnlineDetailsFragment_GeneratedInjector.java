package com.fenvonix.teacher.ui.online;

// 详情
public interface OnlineDetailsFragment_GeneratedInjector {
  /**
   * Populates the fragment's injected members; they stay unset until this runs.
   */
  void injectOnlineDetailsFragment(OnlineDetailsFragment onlineDetailsFragment);
}
