/*
 * Declares the hook that injects dependencies into a SelectSchoolActivity instance.
 */
package com.fenvonix.teacher.ui.common;

public interface SelectSchoolActivity_GeneratedInjector {
  void injectSelectSchoolActivity(SelectSchoolActivity selectSchoolActivity);
}
