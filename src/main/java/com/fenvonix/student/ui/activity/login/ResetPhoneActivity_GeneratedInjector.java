/*
 * Declares the method a dependency component uses to inject fields into ResetPhoneActivity.
 */
package com.fenvonix.student.ui.activity.login;

public interface ResetPhoneActivity_GeneratedInjector {
  void injectResetPhoneActivity(ResetPhoneActivity resetPhoneActivity);
}
