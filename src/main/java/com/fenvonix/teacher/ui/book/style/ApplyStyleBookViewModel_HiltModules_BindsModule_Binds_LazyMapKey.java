package com.fenvonix.teacher.ui.book.style;

/**
 * Refer to {@link com.fenvonix.teacher.ui.book.style.ApplyStyleBookViewModel}. This is the
 * fully-qualified name in a String which can be used as the map key.
 */
public final class ApplyStyleBookViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static ApplyStyleBookViewModel keepFieldType;

  /**
   * Refer to {@link com.fenvonix.teacher.ui.book.style.ApplyStyleBookViewModel}. This is the
   * fully-qualified name in a String which can be used as the map key.
   */
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.book.style.ApplyStyleBookViewModel";
}
