/*
 * Declares one method that injects dependencies into a given
 * ClassifyEmphasisRecommendDocumentFragment instance.
 */
package com.fenvonix.student.ui.coursecenter.student;

public interface ClassifyEmphasisRecommendDocumentFragment_GeneratedInjector {
  void injectClassifyEmphasisRecommendDocumentFragment(
      ClassifyEmphasisRecommendDocumentFragment classifyEmphasisRecommendDocumentFragment);
}
