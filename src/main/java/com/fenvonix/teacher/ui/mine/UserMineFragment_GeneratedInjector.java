/*
 * Declares the one method that injects dependencies into a UserMineFragment.
 */
package com.fenvonix.teacher.ui.mine;

public interface UserMineFragment_GeneratedInjector {
  void injectUserMineFragment(UserMineFragment userMineFragment);
}
