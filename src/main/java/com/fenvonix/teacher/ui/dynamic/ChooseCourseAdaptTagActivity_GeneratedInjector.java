/*
 * Declares one method through which a component injects members into a
 * ChooseCourseAdaptTagActivity.
 */
package com.fenvonix.teacher.ui.dynamic;

public interface ChooseCourseAdaptTagActivity_GeneratedInjector {
  void injectChooseCourseAdaptTagActivity(ChooseCourseAdaptTagActivity chooseCourseAdaptTagActivity);
}
