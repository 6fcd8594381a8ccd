/*
 * Interface whose one method injects dependencies into a given MessageReceiveSettingActivity.
 */
package com.fenvonix.teacher.ui.mine;

public interface MessageReceiveSettingActivity_GeneratedInjector {
  void injectMessageReceiveSettingActivity(
      MessageReceiveSettingActivity messageReceiveSettingActivity);
}
