/*
 * Declares the method a Dagger component implements to inject the dependencies of a
 * HaveEvaluationDetailsActivity.
 */
package com.fenvonix.student.mvvm.ui.student.evaluation;

public interface HaveEvaluationDetailsActivity_GeneratedInjector {
  void injectHaveEvaluationDetailsActivity(
      HaveEvaluationDetailsActivity haveEvaluationDetailsActivity);
}
