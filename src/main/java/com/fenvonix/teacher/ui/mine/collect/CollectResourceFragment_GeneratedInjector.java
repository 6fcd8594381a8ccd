/*
 * Declares the method Hilt's generated component uses to inject CollectResourceFragment's
 * dependencies.
 */
package com.fenvonix.teacher.ui.mine.collect;

public interface CollectResourceFragment_GeneratedInjector {
  void injectCollectResourceFragment(CollectResourceFragment collectResourceFragment);
}
