/*
 * Registers TestViewModel with Dagger twice: BindsModule puts it into a String-keyed map of
 * ViewModel bindings, and KeyModule adds the same key string to a set of strings.
 */
package com.fenvonix.student.mvvm.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestViewModel_HiltModules {
  private TestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.ui.TestViewModel")
    public abstract ViewModel binds(TestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds character for character, or the set entry names no map
      // entry.
      return "com.fenvonix.student.mvvm.ui.TestViewModel";
    }
  }
}
