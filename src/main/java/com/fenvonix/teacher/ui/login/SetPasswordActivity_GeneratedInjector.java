/*
 * Hook Hilt's component uses to inject a SetPasswordActivity.
 */
package com.fenvonix.teacher.ui.login;

public interface SetPasswordActivity_GeneratedInjector {
  void injectSetPasswordActivity(SetPasswordActivity setPasswordActivity);
}
