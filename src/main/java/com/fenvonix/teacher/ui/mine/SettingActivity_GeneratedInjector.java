/*
 * Entry point through which SettingActivity receives its injected dependencies.
 */
package com.fenvonix.teacher.ui.mine;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
