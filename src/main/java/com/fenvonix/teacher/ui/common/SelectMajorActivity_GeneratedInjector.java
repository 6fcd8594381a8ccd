/*
 * Declares the hook that injects dependencies into a SelectMajorActivity instance.
 */
package com.fenvonix.teacher.ui.common;

public interface SelectMajorActivity_GeneratedInjector {
  void injectSelectMajorActivity(SelectMajorActivity selectMajorActivity);
}
