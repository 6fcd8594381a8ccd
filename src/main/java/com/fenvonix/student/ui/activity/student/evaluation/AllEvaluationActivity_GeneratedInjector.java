/*
 * Declares the method through which Hilt injects AllEvaluationActivity's dependencies.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

public interface AllEvaluationActivity_GeneratedInjector {
  void injectAllEvaluationActivity(AllEvaluationActivity allEvaluationActivity);
}
