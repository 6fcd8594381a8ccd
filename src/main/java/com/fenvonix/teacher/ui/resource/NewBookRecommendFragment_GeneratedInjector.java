/*
 * Declares the method through which Hilt injects dependencies into a NewBookRecommendFragment.
 */
package com.fenvonix.teacher.ui.resource;

public interface NewBookRecommendFragment_GeneratedInjector {
  void injectNewBookRecommendFragment(NewBookRecommendFragment newBookRecommendFragment);
}
