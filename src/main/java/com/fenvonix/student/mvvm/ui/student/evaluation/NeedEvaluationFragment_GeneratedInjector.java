/*
 * Declares the method a Dagger component implements to inject a NeedEvaluationFragment's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.student.evaluation;

public interface NeedEvaluationFragment_GeneratedInjector {
  void injectNeedEvaluationFragment(NeedEvaluationFragment needEvaluationFragment);
}
