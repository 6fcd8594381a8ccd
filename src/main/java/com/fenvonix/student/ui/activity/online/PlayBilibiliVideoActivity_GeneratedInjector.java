/*
 * Declares one member-injection method that takes the PlayBilibiliVideoActivity instance to fill.
 */
package com.fenvonix.student.ui.activity.online;

public interface PlayBilibiliVideoActivity_GeneratedInjector {
  void injectPlayBilibiliVideoActivity(PlayBilibiliVideoActivity playBilibiliVideoActivity);
}
