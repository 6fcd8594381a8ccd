/*
 * Declares the method Hilt's generated component uses to inject SearchQuestionActivity's
 * dependencies.
 */
package com.fenvonix.teacher.ui.mine.feedback;

public interface SearchQuestionActivity_GeneratedInjector {
  void injectSearchQuestionActivity(SearchQuestionActivity searchQuestionActivity);
}
