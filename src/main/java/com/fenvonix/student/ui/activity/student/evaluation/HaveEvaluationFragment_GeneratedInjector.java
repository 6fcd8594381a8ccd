/*
 * Declares the method through which Hilt injects HaveEvaluationFragment's dependencies.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

public interface HaveEvaluationFragment_GeneratedInjector {
  void injectHaveEvaluationFragment(HaveEvaluationFragment haveEvaluationFragment);
}
