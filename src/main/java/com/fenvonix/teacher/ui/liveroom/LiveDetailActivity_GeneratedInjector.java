/*
 * Lets Hilt's component inject the dependencies of a LiveDetailActivity instance.
 */
package com.fenvonix.teacher.ui.liveroom;

public interface LiveDetailActivity_GeneratedInjector {
  void injectLiveDetailActivity(LiveDetailActivity liveDetailActivity);
}
