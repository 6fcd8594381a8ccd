/*
 * Carries the class-name string that acts as the lazy key for the BindsModule map entry, and a
 * field referencing the ResourceRecommendViewModel type.
 */
package com.fenvonix.teacher.ui.resource;

public final class ResourceRecommendViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ResourceRecommendViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.resource.ResourceRecommendViewModel";
}
