/*
 * Stores EpubBookMoreViewModel's qualified class name for the binds map's lazy class key, with a
 * field typed to that class.
 */
package com.fenvonix.teacher.ui.epub;

public final class EpubBookMoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EpubBookMoreViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.epub.EpubBookMoreViewModel";
}
