/*
 * Holds the class-name string used as UserCollectViewModel's lazy key for the binds entry.
 */
package com.fenvonix.teacher.ui.mine.collect;

public final class UserCollectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserCollectViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.collect.UserCollectViewModel";

}
