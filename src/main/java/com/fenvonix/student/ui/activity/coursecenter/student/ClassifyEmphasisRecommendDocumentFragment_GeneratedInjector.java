/*
 * Declares the method a Dagger component uses to inject dependencies into a
 * ClassifyEmphasisRecommendDocumentFragment instance.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

public interface ClassifyEmphasisRecommendDocumentFragment_GeneratedInjector {
  void injectClassifyEmphasisRecommendDocumentFragment(
      ClassifyEmphasisRecommendDocumentFragment classifyEmphasisRecommendDocumentFragment);
}
