/*
 * Declares the method a Dagger component implements to inject an OnlineDetailsFragment's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.online;

public interface OnlineDetailsFragment_GeneratedInjector {
  void injectOnlineDetailsFragment(OnlineDetailsFragment onlineDetailsFragment);
}
