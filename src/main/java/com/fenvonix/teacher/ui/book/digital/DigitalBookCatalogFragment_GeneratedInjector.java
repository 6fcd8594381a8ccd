/*
 * Declares the single method that supplies a catalog fragment's dependencies.
 */
package com.fenvonix.teacher.ui.book.digital;

public interface DigitalBookCatalogFragment_GeneratedInjector {
  void injectDigitalBookCatalogFragment(DigitalBookCatalogFragment digitalBookCatalogFragment);
}
