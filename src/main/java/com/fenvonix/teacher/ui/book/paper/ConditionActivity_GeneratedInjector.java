/*
 * Hilt's component implements this method to inject a ConditionActivity's dependencies.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface ConditionActivity_GeneratedInjector {
  void injectConditionActivity(ConditionActivity conditionActivity);
}
