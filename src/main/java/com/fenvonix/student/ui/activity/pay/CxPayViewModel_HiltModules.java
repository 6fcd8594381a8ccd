/*
 * Registers CxPayViewModel under one string key. KeyModule adds the class-name string to a set of
 * keys, and BindsModule maps the same string to the view model as a ViewModel. The two strings
 * must stay identical, or the set entry and the map entry stop matching.
 */
package com.fenvonix.student.ui.activity.pay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CxPayViewModel_HiltModules {
  private CxPayViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.pay.CxPayViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.pay.CxPayViewModel")
    public abstract ViewModel binds(CxPayViewModel vm);
  }
}
