/*
 * Declares one method through which a RandomAnswerDetailActivity instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction;

public interface RandomAnswerDetailActivity_GeneratedInjector {
  void injectRandomAnswerDetailActivity(RandomAnswerDetailActivity randomAnswerDetailActivity);
}
