/*
 * Declares the method through which Hilt injects dependencies into a SampleBookRecommendFragment.
 */
package com.fenvonix.teacher.ui.resource;

public interface SampleBookRecommendFragment_GeneratedInjector {
  void injectSampleBookRecommendFragment(
      SampleBookRecommendFragment sampleBookRecommendFragment);
}
