/*
 * Declares the single hook through which a component injects an ApplyCourseResourceActivity.
 */
package com.fenvonix.teacher.ui.courseresource;

public interface ApplyCourseResourceActivity_GeneratedInjector {
  void injectApplyCourseResourceActivity(ApplyCourseResourceActivity applyCourseResourceActivity);
}
