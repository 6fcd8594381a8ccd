/*
 * Interface with one method that takes a LaunchActivity for member injection.
 */
package com.fenvonix.teacher.ui;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
