/*
 * Declares the method through which Hilt injects dependencies into a CompareBookFragment.
 */
package com.fenvonix.teacher.ui.resource;

public interface CompareBookFragment_GeneratedInjector {
  void injectCompareBookFragment(CompareBookFragment compareBookFragment);
}
