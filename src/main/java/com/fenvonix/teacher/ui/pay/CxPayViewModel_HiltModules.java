/*
 * Registers CxPayViewModel with Hilt's view model maps under a lazy class key. KeyModule marks the
 * class in the key set, and BindsModule maps the same key to the view model Dagger builds.
 */
package com.fenvonix.teacher.ui.pay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CxPayViewModel_HiltModules {
  private CxPayViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CxPayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry only flags the class as a Hilt view model; the value is always true.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CxPayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CxPayViewModel vm);
  }
}
