/*
 * Registers TextBookViewModel with Hilt's view model lookup. BindsModule puts the instance into a
 * multibound map under the class-name string key, and KeyModule adds the same string to a
 * multibound set of keys.
 */
package com.fenvonix.student.ui.activity.textbook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TextBookViewModel_HiltModules {
  private TextBookViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.textbook.TextBookViewModel")
    public abstract ViewModel binds(TextBookViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the StringKey in BindsModule; the two must stay equal for the set entry to
      // match the map entry.
      return "com.fenvonix.student.ui.activity.textbook.TextBookViewModel";
    }
  }
}
