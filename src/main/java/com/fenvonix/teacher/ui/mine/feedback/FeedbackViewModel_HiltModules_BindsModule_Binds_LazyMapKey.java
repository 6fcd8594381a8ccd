/*
 * Holds the class-name string that keys FeedbackViewModel's binds entry in the lazy map.
 */
package com.fenvonix.teacher.ui.mine.feedback;

public final class FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.feedback.FeedbackViewModel";

}
