/*
 * Entry point through which UserCouponsActivity receives its injected dependencies.
 */
package com.fenvonix.teacher.ui.mine;

public interface UserCouponsActivity_GeneratedInjector {
  void injectUserCouponsActivity(UserCouponsActivity userCouponsActivity);
}
