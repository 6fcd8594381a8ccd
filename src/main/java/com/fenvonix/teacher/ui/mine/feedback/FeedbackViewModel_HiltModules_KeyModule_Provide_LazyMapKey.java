/*
 * Holds the class-name string that keys FeedbackViewModel's key-set entry in the lazy map.
 */
package com.fenvonix.teacher.ui.mine.feedback;

public final class FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.feedback.FeedbackViewModel";

}
