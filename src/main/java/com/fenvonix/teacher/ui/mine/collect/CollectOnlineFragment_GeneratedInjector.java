/*
 * Declares the one method that injects dependencies into a CollectOnlineFragment.
 */
package com.fenvonix.teacher.ui.mine.collect;

public interface CollectOnlineFragment_GeneratedInjector {
  void injectCollectOnlineFragment(
      CollectOnlineFragment collectOnlineFragment);
}
