/*
 * Registers CxPayViewModel with Hilt in two ways. KeyModule adds the view model's fully qualified
 * class name to a set of strings, and BindsModule puts the view model into a ViewModel map under
 * that same name. The two strings must match exactly.
 */
package com.fenvonix.student.ui.pay;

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
      return "com.fenvonix.student.ui.pay.CxPayViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.pay.CxPayViewModel")
    public abstract ViewModel binds(CxPayViewModel vm);
  }
}
