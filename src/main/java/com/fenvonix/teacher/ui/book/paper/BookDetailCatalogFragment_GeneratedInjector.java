package com.fenvonix.teacher.ui.book.paper;

/**
 * Hilt's component implements this interface to inject the fields of BookDetailCatalogFragment.
 */
public interface BookDetailCatalogFragment_GeneratedInjector {
  void injectBookDetailCatalogFragment(BookDetailCatalogFragment bookDetailCatalogFragment);
}
