/*
 * Interface whose one method injects dependencies into a given MobileUserSetPasswordActivity.
 */
package com.fenvonix.teacher.ui.mine;

public interface MobileUserSetPasswordActivity_GeneratedInjector {
  void injectMobileUserSetPasswordActivity(
      MobileUserSetPasswordActivity mobileUserSetPasswordActivity);
}
