/*
 * Declares the method through which Hilt's generated component injects dependencies into
 * HaveEvaluationDetailsActivity.
 */
package com.fenvonix.student.ui.student.evaluation;

public interface HaveEvaluationDetailsActivity_GeneratedInjector {
  void injectHaveEvaluationDetailsActivity(
      HaveEvaluationDetailsActivity haveEvaluationDetailsActivity);
}
