/*
 * Registers MainV2ViewModel with Hilt's view model lookup. BindsModule puts the instance into the
 * ViewModel map under its class key, and KeyModule adds that class key to the key set.
 */
package com.fenvonix.teacher.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainV2ViewModel_HiltModules {
  private MainV2ViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainV2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainV2ViewModel mainV2ViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainV2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the class key as present in the key set.
      return true;
    }
  }
}
