/*
 * Registers IntegralGoodsOrderDetailsViewModel with Hilt. BindsModule binds the injected instance
 * into the ViewModel map under its lazy class key, and KeyModule places the same key into the
 * key-set map.
 */
package com.fenvonix.teacher.ui.mine.mall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IntegralGoodsOrderDetailsViewModel_HiltModules {
  private IntegralGoodsOrderDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds has no body. Dagger routes the injected view model straight into the map entry for its
     * class name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IntegralGoodsOrderDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IntegralGoodsOrderDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IntegralGoodsOrderDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
