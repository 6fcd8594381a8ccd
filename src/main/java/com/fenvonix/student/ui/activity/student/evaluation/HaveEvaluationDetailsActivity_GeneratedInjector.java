/*
 * Declares the method through which Hilt injects HaveEvaluationDetailsActivity's dependencies.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

public interface HaveEvaluationDetailsActivity_GeneratedInjector {
  void injectHaveEvaluationDetailsActivity(
      HaveEvaluationDetailsActivity haveEvaluationDetailsActivity);
}
