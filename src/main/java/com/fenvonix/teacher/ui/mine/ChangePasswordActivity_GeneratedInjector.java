/*
 * Interface whose one method injects dependencies into a given ChangePasswordActivity.
 */
package com.fenvonix.teacher.ui.mine;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
