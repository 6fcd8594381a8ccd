/*
 * Names EBookIndexViewModel by its fully qualified class name, held as a static string key.
 */
package com.fenvonix.student.ui.ebook;

public final class EBookIndexViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EBookIndexViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.student.ui.ebook.EBookIndexViewModel";

}
