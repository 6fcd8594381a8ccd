/*
 * Declares the call the dependency graph uses to inject a MobileUserSetPasswordActivity.
 */
package com.fenvonix.student.ui.mine;

public interface MobileUserSetPasswordActivity_GeneratedInjector {
  void injectMobileUserSetPasswordActivity(
      MobileUserSetPasswordActivity mobileUserSetPasswordActivity);
}
