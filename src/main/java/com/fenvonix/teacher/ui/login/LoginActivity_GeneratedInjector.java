/*
 * Component method Hilt uses to inject a LoginActivity's fields.
 */
package com.fenvonix.teacher.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
