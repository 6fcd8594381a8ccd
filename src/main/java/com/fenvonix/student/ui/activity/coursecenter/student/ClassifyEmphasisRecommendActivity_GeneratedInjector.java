/*
 * Declares the method a Dagger component uses to inject dependencies into a
 * ClassifyEmphasisRecommendActivity.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

public interface ClassifyEmphasisRecommendActivity_GeneratedInjector {
  void injectClassifyEmphasisRecommendActivity(
      ClassifyEmphasisRecommendActivity classifyEmphasisRecommendActivity);
}
