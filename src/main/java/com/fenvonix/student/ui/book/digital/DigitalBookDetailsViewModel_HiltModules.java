/*
 * Registers DigitalBookDetailsViewModel with Dagger multibindings. BindsModule puts it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * String set.
 */
package com.fenvonix.student.ui.book.digital;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DigitalBookDetailsViewModel_HiltModules {
  private DigitalBookDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.book.digital.DigitalBookDetailsViewModel")
    public abstract ViewModel binds(DigitalBookDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the StringKey on binds above, so the set entry and the map key match.
      return "com.fenvonix.student.ui.book.digital.DigitalBookDetailsViewModel";
    }
  }
}
