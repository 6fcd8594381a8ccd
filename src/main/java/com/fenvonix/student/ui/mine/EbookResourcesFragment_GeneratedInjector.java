/*
 * Declares one method that takes an EbookResourcesFragment for injection.
 */
package com.fenvonix.student.ui.mine;

public interface EbookResourcesFragment_GeneratedInjector {
  void injectEbookResourcesFragment(EbookResourcesFragment ebookResourcesFragment);
}
