/*
 * Interface whose one method injects dependencies into a given ChangePhoneNumberActivity.
 */
package com.fenvonix.teacher.ui.mine;

public interface ChangePhoneNumberActivity_GeneratedInjector {
  void injectChangePhoneNumberActivity(ChangePhoneNumberActivity changePhoneNumberActivity);
}
