/*
 * Declares one method through which a ResCenterActivity instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.res;

public interface ResCenterActivity_GeneratedInjector {
  void injectResCenterActivity(ResCenterActivity resCenterActivity);
}
