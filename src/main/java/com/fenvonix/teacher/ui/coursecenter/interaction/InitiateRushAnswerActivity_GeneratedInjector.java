/*
 * Declares one method through which an InitiateRushAnswerActivity instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction;

public interface InitiateRushAnswerActivity_GeneratedInjector {
  void injectInitiateRushAnswerActivity(InitiateRushAnswerActivity initiateRushAnswerActivity);
}
