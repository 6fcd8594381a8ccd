/*
 * Declares the single injection method, which receives the UserCouponsActivity to fill.
 */
package com.fenvonix.student.ui.activity.mine;

public interface UserCouponsActivity_GeneratedInjector {
  void injectUserCouponsActivity(UserCouponsActivity userCouponsActivity);
}
