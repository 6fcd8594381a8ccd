/*
 * Declares the method Hilt's generated component uses to inject FeedbackResultActivity's
 * dependencies.
 */
package com.fenvonix.teacher.ui.mine.feedback;

public interface FeedbackResultActivity_GeneratedInjector {
  void injectFeedbackResultActivity(FeedbackResultActivity feedbackResultActivity);
}
