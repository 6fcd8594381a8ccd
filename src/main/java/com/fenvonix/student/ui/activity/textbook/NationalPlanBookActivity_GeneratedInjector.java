/*
 * Declares one method an injector implements to fill a NationalPlanBookActivity's dependencies.
 */
package com.fenvonix.student.ui.activity.textbook;

public interface NationalPlanBookActivity_GeneratedInjector {
  void injectNationalPlanBookActivity(NationalPlanBookActivity nationalPlanBookActivity);
}
