/*
 * Declares the one method that injects dependencies into a CollectEbookFragment.
 */
package com.fenvonix.teacher.ui.mine.collect;

public interface CollectEbookFragment_GeneratedInjector {
  void injectCollectEbookFragment(
      CollectEbookFragment collectEbookFragment);
}
