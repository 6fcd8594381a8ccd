/*
 * Declares one method that injects dependencies into a passed
 * ClassifyEmphasisRecommendVideoFragment instance.
 */
package com.fenvonix.student.ui.coursecenter.student;

public interface ClassifyEmphasisRecommendVideoFragment_GeneratedInjector {
  void injectClassifyEmphasisRecommendVideoFragment(
      ClassifyEmphasisRecommendVideoFragment classifyEmphasisRecommendVideoFragment);
}
