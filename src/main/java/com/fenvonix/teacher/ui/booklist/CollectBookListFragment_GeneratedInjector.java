/*
 * Declares the method Hilt calls to inject members into CollectBookListFragment.
 */
package com.fenvonix.teacher.ui.booklist;

public interface CollectBookListFragment_GeneratedInjector {
  void injectCollectBookListFragment(CollectBookListFragment collectBookListFragment);
}
