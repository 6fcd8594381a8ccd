/*
 * Stores EpubBookIndexViewModel's qualified class name for the key set map's lazy class key, with
 * a field typed to that class.
 */
package com.fenvonix.teacher.ui.epub;

public final class EpubBookIndexViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EpubBookIndexViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.epub.EpubBookIndexViewModel";
}
