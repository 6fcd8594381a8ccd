/*
 * Registers GetPhoneCodeViewModel with Hilt: BindsModule enters the injected instance into the
 * HiltViewModelMap-qualified map under its class key, and KeyModule enters a true marker under
 * that key into the key-set map.
 */
package com.fenvonix.teacher.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GetPhoneCodeViewModel_HiltModules {
  private GetPhoneCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract: Dagger supplies the body, exposing the constructed view model as a plain
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GetPhoneCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GetPhoneCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GetPhoneCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
