/*
 * Registers PressSelect2ViewModel with Hilt's view model maps under a lazy class key. KeyModule
 * adds the class to the key set, and BindsModule maps the same key to the view model Dagger
 * constructs.
 */
package com.fenvonix.teacher.ui.press;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PressSelect2ViewModel_HiltModules {
  private PressSelect2ViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PressSelect2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry only marks the class as a Hilt view model; its value is always true.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PressSelect2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PressSelect2ViewModel vm);
  }
}
