/*
 * Declares the method a Dagger component uses to inject dependencies into a
 * ClassifyEmphasisRecommendVideoFragment instance.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

public interface ClassifyEmphasisRecommendVideoFragment_GeneratedInjector {
  void injectClassifyEmphasisRecommendVideoFragment(
      ClassifyEmphasisRecommendVideoFragment classifyEmphasisRecommendVideoFragment);
}
