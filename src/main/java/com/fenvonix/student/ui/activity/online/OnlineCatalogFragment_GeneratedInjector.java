/*
 * Declares the method through which Dagger injects dependencies into an OnlineCatalogFragment.
 */
package com.fenvonix.student.ui.activity.online;

public interface OnlineCatalogFragment_GeneratedInjector {
  void injectOnlineCatalogFragment(OnlineCatalogFragment onlineCatalogFragment);
}
