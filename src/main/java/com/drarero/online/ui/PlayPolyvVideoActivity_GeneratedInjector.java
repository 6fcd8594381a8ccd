package com.drarero.online.ui;

// polyv播放页
public interface PolyvPlayerActivity_GeneratedInjector {
  /**
   * Populates the activity's injected members; they stay unset until this runs.
   */
  void injectPolyvPlayerActivity(PlayPolyvVideoActivity playPolyvVideoActivity);
}
