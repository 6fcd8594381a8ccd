/*
 * Registers PressHomepageViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule adds the view model to a map of ViewModel bindings keyed by that name. KeyModule
 * adds the same name to a set of strings, so both literals must stay identical for the set entry
 * to match the map key.
 */
package com.fenvonix.student.mvvm.ui.press;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PressHomepageViewModel_HiltModules {
  private PressHomepageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.ui.press.PressHomepageViewModel")
    public abstract ViewModel binds(PressHomepageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "com.fenvonix.student.mvvm.ui.press.PressHomepageViewModel";
    }
  }
}
