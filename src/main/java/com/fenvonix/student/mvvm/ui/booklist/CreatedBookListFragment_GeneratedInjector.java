/*
 * Declares one method that injects the members of a CreatedBookListFragment.
 */
package com.fenvonix.student.mvvm.ui.booklist;

public interface CreatedBookListFragment_GeneratedInjector {
  void injectCreatedBookListFragment(CreatedBookListFragment createdBookListFragment);
}
