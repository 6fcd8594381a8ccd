/*
 * Declares the method Hilt's generated component uses to inject CollectBookFragment's
 * dependencies.
 */
package com.fenvonix.teacher.ui.mine.collect;

public interface CollectBookFragment_GeneratedInjector {
  void injectCollectBookFragment(CollectBookFragment collectBookFragment);
}
