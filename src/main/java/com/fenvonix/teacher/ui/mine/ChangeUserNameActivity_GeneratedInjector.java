/*
 * Interface whose one method injects dependencies into a given ChangeUserNameActivity.
 */
package com.fenvonix.teacher.ui.mine;

public interface ChangeUserNameActivity_GeneratedInjector {
  void injectChangeUserNameActivity(ChangeUserNameActivity changeUserNameActivity);
}
