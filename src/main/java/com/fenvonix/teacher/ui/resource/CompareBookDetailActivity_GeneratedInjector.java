/*
 * Declares the method through which Hilt injects dependencies into a CompareBookDetailActivity.
 */
package com.fenvonix.teacher.ui.resource;

public interface CompareBookDetailActivity_GeneratedInjector {
  void injectCompareBookDetailActivity(CompareBookDetailActivity compareBookDetailActivity);
}
