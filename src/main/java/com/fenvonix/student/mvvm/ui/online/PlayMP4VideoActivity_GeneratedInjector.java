/*
 * Declares the method a Dagger component implements to inject a PlayMP4VideoActivity's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.online;

public interface PlayMP4VideoActivity_GeneratedInjector {
  void injectPlayMP4VideoActivity(PlayMP4VideoActivity playMP4VideoActivity);
}
