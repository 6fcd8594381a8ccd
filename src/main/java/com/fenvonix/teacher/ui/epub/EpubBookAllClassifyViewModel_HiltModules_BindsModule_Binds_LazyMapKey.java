/*
 * Holds the class name used as the lazy map key for the binds entry, plus a view-model-typed
 * field.
 */
package com.fenvonix.teacher.ui.epub;

public final class EpubBookAllClassifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.epub.EpubBookAllClassifyViewModel";

  static EpubBookAllClassifyViewModel keepFieldType;
}
