/*
 * Declares one method through which an InitiateRandomAnswerActivity instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction;

public interface InitiateRandomAnswerActivity_GeneratedInjector {
  void injectInitiateRandomAnswerActivity(InitiateRandomAnswerActivity initiateRandomAnswerActivity);
}
