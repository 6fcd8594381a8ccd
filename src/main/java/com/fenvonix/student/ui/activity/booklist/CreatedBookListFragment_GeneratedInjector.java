/*
 * Declares the single method that injects dependencies into a CreatedBookListFragment.
 */
package com.fenvonix.student.ui.activity.booklist;

public interface CreatedBookListFragment_GeneratedInjector {
  void injectCreatedBookListFragment(CreatedBookListFragment createdBookListFragment);
}
