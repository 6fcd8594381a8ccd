/*
 * Contract a Hilt component implements to inject dependencies into TeachingSchoolActivity.
 */
package com.fenvonix.teacher.ui.event;

public interface TeachingSchoolActivity_GeneratedInjector {
  void injectTeachingSchoolActivity(TeachingSchoolActivity teachingSchoolActivity);
}
