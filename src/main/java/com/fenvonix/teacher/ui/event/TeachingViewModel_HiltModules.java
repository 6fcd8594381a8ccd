/*
 * Registers TeachingViewModel in Hilt's view model map. BindsModule maps its class key to the
 * instance, and KeyModule puts the same key in the key set that marks it as a Hilt view model.
 */
package com.fenvonix.teacher.ui.event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeachingViewModel_HiltModules {
  private TeachingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeachingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeachingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeachingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant, and only the presence of the key in the set matters.
      return true;
    }
  }
}
