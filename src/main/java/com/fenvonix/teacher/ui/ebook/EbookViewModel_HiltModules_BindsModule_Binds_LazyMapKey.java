/*
 * Holds the fully qualified class-name string used as EbookViewModel's lazy map key.
 */
package com.fenvonix.teacher.ui.ebook;

public final class EbookViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EbookViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.ebook.EbookViewModel";
}
