/*
 * Declares the method Hilt's generated component uses to inject QuestionClassifyActivity's
 * dependencies.
 */
package com.fenvonix.teacher.ui.mine.feedback;

public interface QuestionClassifyActivity_GeneratedInjector {
  void injectQuestionClassifyActivity(QuestionClassifyActivity questionClassifyActivity);
}
