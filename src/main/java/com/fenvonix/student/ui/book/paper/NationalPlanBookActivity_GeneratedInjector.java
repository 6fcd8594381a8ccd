/*
 * Declares a hook that takes one NationalPlanBookActivity and fills its injected members.
 */
package com.fenvonix.student.ui.book.paper;

public interface NationalPlanBookActivity_GeneratedInjector {
  void injectNationalPlanBookActivity(NationalPlanBookActivity nationalPlanBookActivity);
}
