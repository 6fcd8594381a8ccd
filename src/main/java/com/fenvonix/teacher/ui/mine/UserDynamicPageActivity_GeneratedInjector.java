/*
 * Declares the one method that injects dependencies into a UserDynamicPageActivity.
 */
package com.fenvonix.teacher.ui.mine;

public interface UserDynamicPageActivity_GeneratedInjector {
  void injectUserDynamicPageActivity(
      UserDynamicPageActivity userDynamicPageActivity);
}
