/*
 * Declares how a Hilt component injects the fields of UserSignInActivity.
 */
package com.fenvonix.student.ui.activity.mine;

public interface UserSignInActivity_GeneratedInjector {
  void injectUserSignInActivity(UserSignInActivity userSignInActivity);
}
