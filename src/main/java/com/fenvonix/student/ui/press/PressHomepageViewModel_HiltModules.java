package com.fenvonix.student.ui.press;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PressHomepageViewModel_HiltModules {
  private PressHomepageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to Hilt's ViewModel map under its class name. This key must match the
     * string KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.press.PressHomepageViewModel")
    public abstract ViewModel binds(PressHomepageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the set of view model keys Hilt knows about.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.press.PressHomepageViewModel";
    }
  }
}
