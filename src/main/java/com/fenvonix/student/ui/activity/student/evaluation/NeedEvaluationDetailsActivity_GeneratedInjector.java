/*
 * Declares the method through which Hilt injects NeedEvaluationDetailsActivity's dependencies.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

public interface NeedEvaluationDetailsActivity_GeneratedInjector {
  void injectNeedEvaluationDetailsActivity(
      NeedEvaluationDetailsActivity needEvaluationDetailsActivity);
}
