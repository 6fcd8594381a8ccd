/*
 * Registers PressViewModel in Hilt's view-model map through two Dagger modules. KeyModule puts the
 * class into the key set, and BindsModule maps the same lazy class key to the instance, typed as
 * ViewModel.
 */
package com.fenvonix.teacher.ui.press;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PressViewModel_HiltModules {
  private PressViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the key's presence in the set is what counts.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PressViewModel vm);
  }
}
