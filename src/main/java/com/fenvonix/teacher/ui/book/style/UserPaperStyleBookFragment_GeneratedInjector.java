/*
 * Declares the hook that injects dependencies into a UserPaperStyleBookFragment.
 */
package com.fenvonix.teacher.ui.book.style;

public interface UserPaperStyleBookFragment_GeneratedInjector {
  void injectUserPaperStyleBookFragment(UserPaperStyleBookFragment userPaperStyleBookFragment);
}
