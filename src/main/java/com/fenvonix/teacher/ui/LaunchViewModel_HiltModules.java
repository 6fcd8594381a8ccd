/*
 * Registers LaunchViewModel with Hilt's view model lookup. BindsModule puts the instance into the
 * ViewModel map under its class key, and KeyModule adds the same class key to the key set.
 */
package com.fenvonix.teacher.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LaunchViewModel_HiltModules {
  private LaunchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LaunchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LaunchViewModel launchViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LaunchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the class key as present in the key set.
      return true;
    }
  }
}
