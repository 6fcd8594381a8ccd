/*
 * Declares the call a component implements to inject a NationalPlanBookActivity.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface NationalPlanBookActivity_GeneratedInjector {
  void injectNationalPlanBookActivity(NationalPlanBookActivity nationalPlanBookActivity);
}
