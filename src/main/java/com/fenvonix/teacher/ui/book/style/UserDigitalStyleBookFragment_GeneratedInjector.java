/*
 * Declares the hook that injects dependencies into a UserDigitalStyleBookFragment.
 */
package com.fenvonix.teacher.ui.book.style;

public interface UserDigitalStyleBookFragment_GeneratedInjector {
  void injectUserDigitalStyleBookFragment(UserDigitalStyleBookFragment userDigitalStyleBookFragment);
}
