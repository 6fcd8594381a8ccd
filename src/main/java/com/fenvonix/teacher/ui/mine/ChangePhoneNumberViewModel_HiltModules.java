/*
 * Adds ChangePhoneNumberViewModel to Hilt's ViewModel maps under one lazy class key. BindsModule
 * puts the ViewModel into the map, while KeyModule puts a Boolean into the key-set map under that
 * same key.
 */
package com.fenvonix.teacher.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangePhoneNumberViewModel_HiltModules {
  private ChangePhoneNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binds method: Dagger maps the key to the injected ChangePhoneNumberViewModel
     * without a provider body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChangePhoneNumberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChangePhoneNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangePhoneNumberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; only the key that this entry adds matters to the key set.
      return true;
    }
  }
}
