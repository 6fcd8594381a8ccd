/*
 * Component hook Hilt calls to inject a LiveIndexActivity's dependencies.
 */
package com.fenvonix.teacher.ui.liveroom;

public interface LiveIndexActivity_GeneratedInjector {
  void injectLiveIndexActivity(LiveIndexActivity liveIndexActivity);
}
