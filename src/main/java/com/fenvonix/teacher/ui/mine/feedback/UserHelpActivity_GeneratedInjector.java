/*
 * Declares the method Hilt's generated component uses to inject UserHelpActivity's dependencies.
 */
package com.fenvonix.teacher.ui.mine.feedback;

public interface UserHelpActivity_GeneratedInjector {
  void injectUserHelpActivity(UserHelpActivity userHelpActivity);
}
