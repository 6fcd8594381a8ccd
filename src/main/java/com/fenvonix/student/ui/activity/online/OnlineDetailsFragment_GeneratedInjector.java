/*
 * Declares one member-injection method that takes the OnlineDetailsFragment instance to fill.
 */
package com.fenvonix.student.ui.activity.online;

public interface OnlineDetailsFragment_GeneratedInjector {
  void injectOnlineDetailsFragment(OnlineDetailsFragment onlineDetailsFragment);
}
