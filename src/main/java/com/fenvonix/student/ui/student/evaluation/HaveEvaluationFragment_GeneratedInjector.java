/*
 * Declares the method Hilt's generated component uses to inject HaveEvaluationFragment.
 */
package com.fenvonix.student.ui.student.evaluation;

public interface HaveEvaluationFragment_GeneratedInjector {
  void injectHaveEvaluationFragment(HaveEvaluationFragment haveEvaluationFragment);
}
