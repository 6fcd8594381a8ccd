/*
 * Same LiveViewModel key name, for KeyModule's marker entry; keepFieldType keeps the class
 * referenced.
 */
package com.fenvonix.teacher.ui.liveroom;

public final class LiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LiveViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.liveroom.LiveViewModel";
}
