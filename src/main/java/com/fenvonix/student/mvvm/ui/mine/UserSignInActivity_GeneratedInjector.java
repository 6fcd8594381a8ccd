/*
 * Declares the one method that fills a UserSignInActivity's injected members.
 */
package com.fenvonix.student.mvvm.ui.mine;

public interface UserSignInActivity_GeneratedInjector {
  void injectUserSignInActivity(UserSignInActivity userSignInActivity);
}
