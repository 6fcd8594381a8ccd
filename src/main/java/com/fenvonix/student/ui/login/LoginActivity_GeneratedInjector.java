/*
 * Declares the hook through which Dagger injects dependencies into a LoginActivity.
 */
package com.fenvonix.student.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
