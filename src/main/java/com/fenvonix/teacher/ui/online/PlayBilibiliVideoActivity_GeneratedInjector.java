/*
 * Declares the single method through which a PlayBilibiliVideoActivity receives injected members.
 */
package com.fenvonix.teacher.ui.online;

public interface PlayBilibiliVideoActivity_GeneratedInjector {
  void injectPlayBilibiliVideoActivity(PlayBilibiliVideoActivity playBilibiliVideoActivity);
}
