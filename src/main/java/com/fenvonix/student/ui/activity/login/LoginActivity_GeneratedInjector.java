/*
 * Declares the method a dependency component uses to inject fields into LoginActivity.
 */
package com.fenvonix.student.ui.activity.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
