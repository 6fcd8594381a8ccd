/*
 * Hilt component method that fills a LiveDetailFragment's injected fields.
 */
package com.fenvonix.teacher.ui.liveroom;

public interface LiveDetailFragment_GeneratedInjector {
  void injectLiveDetailFragment(LiveDetailFragment liveDetailFragment);
}
