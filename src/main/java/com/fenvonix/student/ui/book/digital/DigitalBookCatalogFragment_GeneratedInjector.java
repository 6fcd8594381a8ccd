/*
 * Declares a hook that takes one DigitalBookCatalogFragment and fills its injected members.
 */
package com.fenvonix.student.ui.book.digital;

public interface DigitalBookCatalogFragment_GeneratedInjector {
  void injectDigitalBookCatalogFragment(DigitalBookCatalogFragment digitalBookCatalogFragment);
}
