/*
 * Names EBookListByClassifyViewModel by its fully qualified class name, held here as a static
 * string key.
 */
package com.fenvonix.student.ui.ebook;

public final class EBookListByClassifyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EBookListByClassifyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.student.ui.ebook.EBookListByClassifyViewModel";

}
