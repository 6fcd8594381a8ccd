/*
 * Declares one method that injects dependencies into an edit-profile activity.
 */
package com.fenvonix.teacher.ui.mine.address;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
