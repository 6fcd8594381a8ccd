/*
 * Declares the method through which Hilt injects dependencies into a UserCouponsActivity.
 */
package com.fenvonix.student.ui.mine;

public interface UserCouponsActivity_GeneratedInjector {
  void injectUserCouponsActivity(UserCouponsActivity userCouponsActivity);
}
