/*
 * Registers ResetPhoneViewModel with Hilt: BindsModule maps its class key to the injected
 * instance, and KeyModule maps that key to true in the key-set map.
 */
package com.fenvonix.teacher.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResetPhoneViewModel_HiltModules {
  private ResetPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger implements it, exposing the injected view model as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ResetPhoneViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ResetPhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResetPhoneViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
