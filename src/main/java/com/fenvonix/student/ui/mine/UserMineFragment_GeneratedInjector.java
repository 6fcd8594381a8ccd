/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * UserMineFragment.
 */
package com.fenvonix.student.ui.mine;

public interface UserMineFragment_GeneratedInjector {
  void injectUserMineFragment(UserMineFragment userMineFragment);
}
