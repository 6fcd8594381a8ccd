/*
 * Interface whose one method injects dependencies into a given AccountAndSecurityActivity.
 */
package com.fenvonix.teacher.ui.mine;

public interface AccountAndSecurityActivity_GeneratedInjector {
  void injectAccountAndSecurityActivity(AccountAndSecurityActivity accountAndSecurityActivity);
}
