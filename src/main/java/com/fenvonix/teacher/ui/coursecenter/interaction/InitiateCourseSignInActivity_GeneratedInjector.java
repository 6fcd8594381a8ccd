/*
 * Declares one method through which an InitiateCourseSignInActivity instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction;

public interface InitiateCourseSignInActivity_GeneratedInjector {
  void injectInitiateCourseSignInActivity(InitiateCourseSignInActivity initiateCourseSignInActivity);
}
