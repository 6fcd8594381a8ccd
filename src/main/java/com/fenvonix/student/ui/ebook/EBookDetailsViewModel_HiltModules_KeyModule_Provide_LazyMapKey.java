/*
 * Names EBookDetailsViewModel by its fully qualified class name, held as a static string key.
 */
package com.fenvonix.student.ui.ebook;

public final class EBookDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EBookDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.student.ui.ebook.EBookDetailsViewModel";

}
