/*
 * Entry point through which UserCancelAuthActivity gets its injected dependencies.
 */
package com.fenvonix.teacher.ui.mine;

public interface UserCancelAuthActivity_GeneratedInjector {
  void injectUserCancelAuthActivity(UserCancelAuthActivity userCancelAuthActivity);
}
