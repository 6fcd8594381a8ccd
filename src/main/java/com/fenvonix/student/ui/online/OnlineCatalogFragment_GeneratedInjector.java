/*
 * Lets the Hilt component inject dependencies into an OnlineCatalogFragment instance.
 */
package com.fenvonix.student.ui.online;

public interface OnlineCatalogFragment_GeneratedInjector {
  void injectOnlineCatalogFragment(OnlineCatalogFragment onlineCatalogFragment);
}
