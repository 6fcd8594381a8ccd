/*
 * Holds the view model's fully qualified class name, matching the key-set lazy class key.
 */
package com.fenvonix.teacher.ui.mine.address;

public final class EditAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EditAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.address.EditAddressViewModel";
}
