/*
 * Registers UserMineViewModel with Hilt's view model lookup under one lazy class key in two maps.
 * BindsModule maps that key to the view model binding, and KeyModule adds the same key to a key
 * set with the value true.
 */
package com.fenvonix.teacher.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserMineViewModel_HiltModules {
  private UserMineViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserMineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserMineViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserMineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
