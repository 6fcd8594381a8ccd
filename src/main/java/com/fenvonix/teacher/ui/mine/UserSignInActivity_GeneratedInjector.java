/*
 * Entry point through which UserSignInActivity receives its injected dependencies.
 */
package com.fenvonix.teacher.ui.mine;

public interface UserSignInActivity_GeneratedInjector {
  void injectUserSignInActivity(UserSignInActivity userSignInActivity);
}
