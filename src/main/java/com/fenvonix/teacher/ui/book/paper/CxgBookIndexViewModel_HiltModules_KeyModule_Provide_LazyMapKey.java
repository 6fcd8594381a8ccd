/*
 * Gives the KeyModule map key as a class-name string; keepFieldType refers to
 * CxgBookIndexViewModel by type.
 */
package com.fenvonix.teacher.ui.book.paper;

public final class CxgBookIndexViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CxgBookIndexViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.book.paper.CxgBookIndexViewModel";
}
