package com.fenvonix.teacher.ui.booklist;

/**
 * Refer to {@link com.fenvonix.teacher.ui.booklist.AddBook2BookListViewModel}. This is the
 * fully-qualified name in a String which can be used as the map key.
 */
public final class AddBook2BookListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static AddBook2BookListViewModel keepFieldType;

  /**
   * Refer to {@link com.fenvonix.teacher.ui.booklist.AddBook2BookListViewModel}. This is the
   * fully-qualified name in a String which can be used as the map key.
   */
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.booklist.AddBook2BookListViewModel";
}
