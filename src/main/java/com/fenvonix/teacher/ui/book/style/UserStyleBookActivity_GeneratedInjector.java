/*
 * Declares the hook that injects dependencies into a UserStyleBookActivity.
 */
package com.fenvonix.teacher.ui.book.style;

public interface UserStyleBookActivity_GeneratedInjector {
  void injectUserStyleBookActivity(UserStyleBookActivity userStyleBookActivity);
}
