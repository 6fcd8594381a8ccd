/*
 * Registers IntegralGoodsDetailsViewModel with Hilt. BindsModule places the injected instance in
 * the ViewModel map under its lazy class key, and KeyModule adds that key to the key-set map.
 */
package com.fenvonix.teacher.ui.mine.mall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IntegralGoodsDetailsViewModel_HiltModules {
  private IntegralGoodsDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IntegralGoodsDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IntegralGoodsDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key's presence in the key set marks the class as a Hilt view model, and the returned
     * value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IntegralGoodsDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
