/*
 * Registers PressHomepageViewModel with Hilt's view-model maps through two Dagger modules.
 * BindsModule puts the view model into the ViewModel map under its class key. KeyModule adds the
 * same class key to the key set with the value true. Private constructors keep both modules, and
 * the outer holder, from being instantiated.
 */
package com.fenvonix.student.ui.press;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PressHomepageViewModel_HiltModules {
  private PressHomepageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PressHomepageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PressHomepageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PressHomepageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
