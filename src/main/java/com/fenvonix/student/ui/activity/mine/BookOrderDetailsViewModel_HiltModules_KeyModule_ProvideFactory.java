/*
 * Exposes KeyModule's class-name string as a Dagger factory that checks the value is not null, and
 * hands out one shared factory instance.
 */
package com.fenvonix.student.ui.activity.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookOrderDetailsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class loads only on the first create call, so the shared instance is built lazily,
  // and thread-safely by class initialization.
  private static final class InstanceHolder {
    private static final BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
