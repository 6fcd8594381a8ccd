/*
 * Declares the hook through which Dagger injects dependencies into a ResetPhoneActivity.
 */
package com.fenvonix.student.ui.login;

public interface ResetPhoneActivity_GeneratedInjector {
  void injectResetPhoneActivity(ResetPhoneActivity resetPhoneActivity);
}
