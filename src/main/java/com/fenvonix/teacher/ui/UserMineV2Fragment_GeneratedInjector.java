/*
 * Interface with one method that takes a UserMineV2Fragment for member injection.
 */
package com.fenvonix.teacher.ui;

public interface UserMineV2Fragment_GeneratedInjector {
  void injectUserMineV2Fragment(UserMineV2Fragment userMineV2Fragment);
}
