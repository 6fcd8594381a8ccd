/*
 * Declares the single method that injects dependencies into an OnlineCourseDetailsCatalogFragment
 * instance.
 */
package com.drarero.online.ui;

// 目录
public interface OnlineCourseDetailsCatalogFragment_GeneratedInjector {
  void injectOnlineCourseDetailsCatalogFragment(OnlineCourseDetailsCatalogFragment onlineCourseDetailsCatalogFragment);
}
