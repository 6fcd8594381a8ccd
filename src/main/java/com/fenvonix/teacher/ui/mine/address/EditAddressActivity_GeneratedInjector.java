/*
 * Declares one method that injects dependencies into an edit-address activity.
 */
package com.fenvonix.teacher.ui.mine.address;

public interface EditAddressActivity_GeneratedInjector {
  void injectEditAddressActivity(EditAddressActivity editAddressActivity);
}
