/*
 * Declares the method a Dagger component implements to inject the dependencies of a
 * NeedEvaluationDetailsActivity.
 */
package com.fenvonix.student.mvvm.ui.student.evaluation;

public interface NeedEvaluationDetailsActivity_GeneratedInjector {
  void injectNeedEvaluationDetailsActivity(
      NeedEvaluationDetailsActivity needEvaluationDetailsActivity);
}
