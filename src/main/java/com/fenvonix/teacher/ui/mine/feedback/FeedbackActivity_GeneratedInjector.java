/*
 * Declares the method Hilt's generated component uses to inject FeedbackActivity's dependencies.
 */
package com.fenvonix.teacher.ui.mine.feedback;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
