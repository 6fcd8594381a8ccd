/*
 * Declares the single method through which a PlayMP4VideoActivity receives injected members.
 */
package com.fenvonix.teacher.ui.online;

// 播放MP4视频
public interface PlayMP4VideoActivity_GeneratedInjector {
  void injectPlayMP4VideoActivity(PlayMP4VideoActivity playMP4VideoActivity);
}
