/*
 * Holds the string key standing for NewEditionBookViewModel in the lazily keyed map.
 */
package com.fenvonix.teacher.ui.book.paper;

public final class NewEditionBookViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewEditionBookViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.book.paper.NewEditionBookViewModel";
}
