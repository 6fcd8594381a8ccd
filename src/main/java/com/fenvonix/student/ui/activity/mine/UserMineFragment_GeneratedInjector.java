/*
 * Declares how a Hilt component injects the fields of UserMineFragment.
 */
package com.fenvonix.student.ui.activity.mine;

public interface UserMineFragment_GeneratedInjector {
  void injectUserMineFragment(UserMineFragment userMineFragment);
}
