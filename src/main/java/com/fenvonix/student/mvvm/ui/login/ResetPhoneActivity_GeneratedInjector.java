/*
 * Declares the one method that fills a ResetPhoneActivity's injected members.
 */
package com.fenvonix.student.mvvm.ui.login;

public interface ResetPhoneActivity_GeneratedInjector {
  void injectResetPhoneActivity(ResetPhoneActivity resetPhoneActivity);
}
