/*
 * Declares the single injection entry point for PlayPolyvVideoActivity instances.
 */
package com.drarero.online.ui;

// polyv播放页
public interface PlayPolyvVideoActivity_GeneratedInjector {
  void injectPlayPolyvVideoActivity(PlayPolyvVideoActivity playPolyvVideoActivity);
}
