/*
 * Declares the method a Dagger component implements to inject a HaveEvaluationFragment's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.student.evaluation;

public interface HaveEvaluationFragment_GeneratedInjector {
  void injectHaveEvaluationFragment(HaveEvaluationFragment haveEvaluationFragment);
}
