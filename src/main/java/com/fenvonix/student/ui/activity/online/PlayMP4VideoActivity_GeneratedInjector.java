/*
 * Declares one member-injection method that takes the PlayMP4VideoActivity instance to fill.
 */
package com.fenvonix.student.ui.activity.online;

public interface PlayMP4VideoActivity_GeneratedInjector {
  void injectPlayMP4VideoActivity(PlayMP4VideoActivity playMP4VideoActivity);
}
