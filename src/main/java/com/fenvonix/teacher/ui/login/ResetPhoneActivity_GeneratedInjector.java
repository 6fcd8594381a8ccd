/*
 * Component hook for injecting a ResetPhoneActivity's fields.
 */
package com.fenvonix.teacher.ui.login;

public interface ResetPhoneActivity_GeneratedInjector {
  void injectResetPhoneActivity(ResetPhoneActivity resetPhoneActivity);
}
