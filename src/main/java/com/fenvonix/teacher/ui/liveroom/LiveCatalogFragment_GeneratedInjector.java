/*
 * Entry point through which Hilt's component injects fields into a LiveCatalogFragment.
 */
package com.fenvonix.teacher.ui.liveroom;

public interface LiveCatalogFragment_GeneratedInjector {
  void injectLiveCatalogFragment(LiveCatalogFragment liveCatalogFragment);
}
