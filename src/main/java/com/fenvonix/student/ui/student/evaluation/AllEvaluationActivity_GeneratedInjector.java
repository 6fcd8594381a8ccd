/*
 * Declares the method Hilt's generated component uses to inject AllEvaluationActivity.
 */
package com.fenvonix.student.ui.student.evaluation;

public interface AllEvaluationActivity_GeneratedInjector {
  void injectAllEvaluationActivity(
      AllEvaluationActivity allEvaluationActivity);
}
