/*
 * Declares the one method that injects dependencies into an EpubBookOrderFragment.
 */
package com.fenvonix.teacher.ui.mine.purchased;

public interface EpubBookOrderFragment_GeneratedInjector {
  void injectEpubBookOrderFragment(
      EpubBookOrderFragment epubBookOrderFragment);
}
