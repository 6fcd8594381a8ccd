/*
 * Declares one method that receives a MessageReceiveSettingActivity for member injection.
 */
package com.fenvonix.student.ui.activity.mine;

public interface MessageReceiveSettingActivity_GeneratedInjector {
  void injectMessageReceiveSettingActivity(
      MessageReceiveSettingActivity messageReceiveSettingActivity);
}
