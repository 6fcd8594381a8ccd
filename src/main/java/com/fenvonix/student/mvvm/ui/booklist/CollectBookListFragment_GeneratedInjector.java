/*
 * Declares one method that injects the members of a CollectBookListFragment.
 */
package com.fenvonix.student.mvvm.ui.booklist;

public interface CollectBookListFragment_GeneratedInjector {
  void injectCollectBookListFragment(CollectBookListFragment collectBookListFragment);
}
