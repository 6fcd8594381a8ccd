/*
 * Declares the call the dependency graph uses to inject a MessageReceiveSettingActivity.
 */
package com.fenvonix.student.ui.mine;

public interface MessageReceiveSettingActivity_GeneratedInjector {
  void injectMessageReceiveSettingActivity(
      MessageReceiveSettingActivity messageReceiveSettingActivity);
}
