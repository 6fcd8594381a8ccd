/*
 * Lets a component inject dependencies into a MainActivity instance.
 */
package com.fenvonix.teacher.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
