/*
 * Declares the one method a component calls to inject dependencies into an
 * AppliedCourseResourceListActivity.
 */
package com.fenvonix.teacher.ui.courseresource;

public interface AppliedCourseResourceListActivity_GeneratedInjector {
  void injectAppliedCourseResourceListActivity(AppliedCourseResourceListActivity appliedCourseResourceListActivity);
}
