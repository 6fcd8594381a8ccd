/*
 * Declares the method Hilt's generated component uses to inject NeedEvaluationFragment.
 */
package com.fenvonix.student.ui.student.evaluation;

public interface NeedEvaluationFragment_GeneratedInjector {
  void injectNeedEvaluationFragment(NeedEvaluationFragment needEvaluationFragment);
}
