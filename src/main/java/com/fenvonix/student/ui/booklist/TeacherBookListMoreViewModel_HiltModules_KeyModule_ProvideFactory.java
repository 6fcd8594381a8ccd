/*
 * Supplies the TeacherBookListMoreViewModel key string to Dagger. Both get() and the static
 * provide() call KeyModule.provide() and pass the result through a non-null check. The factory
 * holds no state, so create() hands out one shared instance.
 */
package com.fenvonix.student.ui.booklist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeacherBookListMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeacherBookListMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeacherBookListMoreViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: INSTANCE is built only when create() first touches this nested class.
  private static final class InstanceHolder {
    private static final TeacherBookListMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherBookListMoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
