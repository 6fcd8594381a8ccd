/*
 * Declares the method a Dagger component implements to inject an OnlineCatalogFragment's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.online;

public interface OnlineCatalogFragment_GeneratedInjector {
  void injectOnlineCatalogFragment(OnlineCatalogFragment onlineCatalogFragment);
}
