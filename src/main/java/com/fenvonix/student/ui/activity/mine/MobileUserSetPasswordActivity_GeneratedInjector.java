/*
 * Declares one method that receives a MobileUserSetPasswordActivity for member injection.
 */
package com.fenvonix.student.ui.activity.mine;

public interface MobileUserSetPasswordActivity_GeneratedInjector {
  void injectMobileUserSetPasswordActivity(
      MobileUserSetPasswordActivity mobileUserSetPasswordActivity);
}
