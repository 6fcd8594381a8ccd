/*
 * Registers MobileUserSetPasswordViewModel with Hilt's view model maps under one lazy class key:
 * BindsModule adds the instance, KeyModule adds a key-set marker.
 */
package com.fenvonix.teacher.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MobileUserSetPasswordViewModel_HiltModules {

  private MobileUserSetPasswordViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {

    private BindsModule() {}

    /**
     * Dagger resolves the argument from its own binding and exposes it as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MobileUserSetPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MobileUserSetPasswordViewModel vm);
  }

  @Module
  public static final class KeyModule {

    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MobileUserSetPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters, not this value.
      return true;
    }
  }
}
