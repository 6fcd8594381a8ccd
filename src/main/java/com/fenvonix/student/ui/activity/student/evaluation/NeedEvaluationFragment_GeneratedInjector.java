/*
 * Declares the method through which Hilt injects NeedEvaluationFragment's dependencies.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

public interface NeedEvaluationFragment_GeneratedInjector {
  void injectNeedEvaluationFragment(NeedEvaluationFragment needEvaluationFragment);
}
