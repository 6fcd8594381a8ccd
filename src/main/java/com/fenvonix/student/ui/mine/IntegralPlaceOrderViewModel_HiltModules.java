/*
 * Declares two Dagger modules for IntegralPlaceOrderViewModel: one binds it into a map of
 * ViewModel keyed by string, and the other contributes that key to a string set.
 */
package com.fenvonix.student.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntegralPlaceOrderViewModel_HiltModules {
  private IntegralPlaceOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.mine.IntegralPlaceOrderViewModel")
    public abstract ViewModel binds(IntegralPlaceOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.mine.IntegralPlaceOrderViewModel";
    }
  }
}
