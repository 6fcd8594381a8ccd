/*
 * Declares the method a Dagger component implements to inject an AllEvaluationActivity's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.student.evaluation;

public interface AllEvaluationActivity_GeneratedInjector {
  void injectAllEvaluationActivity(AllEvaluationActivity allEvaluationActivity);
}
