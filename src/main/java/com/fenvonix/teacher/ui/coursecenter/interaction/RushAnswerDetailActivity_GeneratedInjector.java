/*
 * Declares one method through which a RushAnswerDetailActivity instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction;

public interface RushAnswerDetailActivity_GeneratedInjector {
  void injectRushAnswerDetailActivity(RushAnswerDetailActivity rushAnswerDetailActivity);
}
