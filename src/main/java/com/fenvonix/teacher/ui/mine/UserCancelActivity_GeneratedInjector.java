/*
 * Entry point through which UserCancelActivity is handed its injected dependencies.
 */
package com.fenvonix.teacher.ui.mine;

public interface UserCancelActivity_GeneratedInjector {
  void injectUserCancelActivity(UserCancelActivity userCancelActivity);
}
