package com.drarero.online.ui;

// 目录
public interface OnlineCatalogFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members; they stay unset until this runs.
   */
  void injectOnlineCatalogFragment(OnlineCourseDetailsCatalogFragment onlineCourseDetailsCatalogFragment);
}
