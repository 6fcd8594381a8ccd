package com.fenvonix.teacher.ui.book.paper;

/**
 * Refer to {@link com.fenvonix.teacher.ui.book.paper.RecommendBookByCourseViewModel}. This is
 * the fully-qualified name in a String which can be used as the map key.
 */
public final class RecommendBookByCourseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static RecommendBookByCourseViewModel keepFieldType;

  /**
   * Refer to {@link com.fenvonix.teacher.ui.book.paper.RecommendBookByCourseViewModel}. This
   * is the fully-qualified name in a String which can be used as the map key.
   */
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.book.paper.RecommendBookByCourseViewModel";
}
