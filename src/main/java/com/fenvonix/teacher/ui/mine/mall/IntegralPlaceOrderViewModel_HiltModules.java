/*
 * Registers IntegralPlaceOrderViewModel with Hilt's view model lookup in two parts: BindsModule
 * puts the instance into a map under the ViewModel type, keyed by its class, and KeyModule adds
 * the same class key to a key set with a constant true value.
 */
package com.fenvonix.teacher.ui.mine.mall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IntegralPlaceOrderViewModel_HiltModules {
  private IntegralPlaceOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IntegralPlaceOrderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IntegralPlaceOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IntegralPlaceOrderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
