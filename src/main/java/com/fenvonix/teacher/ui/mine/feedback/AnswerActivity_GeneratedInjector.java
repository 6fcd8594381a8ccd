/*
 * Declares the method Hilt's generated component uses to inject AnswerActivity's dependencies.
 */
package com.fenvonix.teacher.ui.mine.feedback;

public interface AnswerActivity_GeneratedInjector {
  void injectAnswerActivity(AnswerActivity answerActivity);
}
