/*
 * Declares the method a Dagger component implements to inject a PlayBilibiliVideoActivity's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.online;

public interface PlayBilibiliVideoActivity_GeneratedInjector {
  void injectPlayBilibiliVideoActivity(PlayBilibiliVideoActivity playBilibiliVideoActivity);
}
