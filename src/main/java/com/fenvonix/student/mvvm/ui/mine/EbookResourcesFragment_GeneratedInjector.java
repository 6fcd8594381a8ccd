/*
 * Declares the one method that fills an EbookResourcesFragment's injected members.
 */
package com.fenvonix.student.mvvm.ui.mine;

public interface EbookResourcesFragment_GeneratedInjector {
  void injectEbookResourcesFragment(EbookResourcesFragment ebookResourcesFragment);
}
