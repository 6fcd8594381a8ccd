/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * UserSignInActivity.
 */
package com.fenvonix.student.ui.mine;

public interface UserSignInActivity_GeneratedInjector {
  void injectUserSignInActivity(UserSignInActivity userSignInActivity);
}
