/*
 * Registers IntegralMallViewModel with Hilt. BindsModule maps the injected instance under its lazy
 * class key, and KeyModule adds that key to the key-set map.
 */
package com.fenvonix.teacher.ui.mine.mall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IntegralMallViewModel_HiltModules {
  private IntegralMallViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds has no body. Dagger places the injected view model directly under its class-name key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IntegralMallViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IntegralMallViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IntegralMallViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
