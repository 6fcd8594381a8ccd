/*
 * Declares one method that injects dependencies into a user-address activity.
 */
package com.fenvonix.teacher.ui.mine.address;

public interface UserAddressActivity_GeneratedInjector {
  void injectUserAddressActivity(UserAddressActivity userAddressActivity);
}
