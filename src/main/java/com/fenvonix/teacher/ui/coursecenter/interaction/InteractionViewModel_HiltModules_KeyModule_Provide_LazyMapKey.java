package com.fenvonix.teacher.ui.coursecenter.interaction;

/**
 * Holds the fully qualified name of InteractionViewModel as the lazy key for the key module's
 * entry, beside a static field of that view model's type.
 */
public final class InteractionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.coursecenter.interaction.InteractionViewModel";

  static InteractionViewModel keepFieldType;
}
